/* Stand-in for vivo's union SDK (sign-in service): the real-name lookup fails unless a test sets answer. */
package com.vivo.unionsdk.open;

import android.app.Activity;

import java.util.function.Consumer;

public class VivoUnionSDK {
    public static Consumer<VivoRealNameInfoCallback> answer = VivoRealNameInfoCallback::onGetRealNameInfoFailed;

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        answer.accept(callback);
    }
}
