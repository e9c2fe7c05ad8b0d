/* Stand-in for vivo's union SDK (sign-in service). */
package com.vivo.unionsdk.open;

public interface VivoRealNameInfoCallback {
    void onGetRealNameInfoSucc(boolean isRealname, int age);

    void onGetRealNameInfoFailed();
}
