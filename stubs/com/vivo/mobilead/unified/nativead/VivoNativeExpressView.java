/* Stand-in for vivo's ad SDK: a plain orange native ad; a click on it closes it. */
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class VivoNativeExpressView extends FrameLayout {
    VivoNativeExpressView(Context context, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        setBackgroundColor(0xffe08020);
        setMinimumWidth(480);
        setMinimumHeight(320);
        setOnClickListener(v -> listener.onAdClose(this));
    }
}
