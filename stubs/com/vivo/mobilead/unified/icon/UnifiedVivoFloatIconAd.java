/* Stand-in for vivo's ad SDK: show answers onAdShow. */
package com.vivo.mobilead.unified.icon;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;

/**
 * showAd only fires onAdShow and ignores its activity and x, y, while vivo's SDK shows the icon.
 */
public class UnifiedVivoFloatIconAd {
    private final AdParams params;
    private final UnifiedVivoFloatIconAdListener listener;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.load(params, listener::onAdFailed, listener::onAdReady);
    }

    public void showAd(Activity activity, int x, int y) {
        listener.onAdShow();
    }
}
