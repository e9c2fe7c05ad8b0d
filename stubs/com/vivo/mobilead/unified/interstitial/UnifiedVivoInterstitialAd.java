/* Stand-in for vivo's ad SDK: show answers onAdShow; a video plays through to onAdClose. */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;

/**
 * showVideoAd fires onAdShow then onAdClose at once, while vivo's SDK displays the ad between
 * them.
 */
public class UnifiedVivoInterstitialAd {
    private final AdParams params;
    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.load(params, listener::onAdFailed, listener::onAdReady);
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        listener.onAdShow();
    }

    public void showVideoAd(Activity activity) {
        showAd();
        listener.onAdClose();
    }
}
