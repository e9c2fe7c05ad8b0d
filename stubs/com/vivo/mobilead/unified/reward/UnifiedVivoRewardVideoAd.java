/* Stand-in for vivo's ad SDK: show answers onAdShow, then plays through to the reward and onAdClose. */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoRewardVideoAd {
    private final AdParams params;
    private final UnifiedVivoRewardVideoAdListener listener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.load(params, listener::onAdFailed, listener::onAdReady);
    }

    public void showAd(Activity activity) {
        listener.onAdShow();
        listener.onRewardVerify();
        listener.onAdClose();
    }
}
