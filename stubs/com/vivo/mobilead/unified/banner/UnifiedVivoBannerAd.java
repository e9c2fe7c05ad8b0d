/* Stand-in for vivo's ad SDK: a ready banner is a plain blue View. */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.load(params, listener::onAdFailed, () -> {
            View view = new View(activity);
            view.setBackgroundColor(0xff2060c0);
            listener.onAdReady(view);
        });
    }

    /**
     * Empty in this stub; the SDK's destroy releases the ad.
     */
    public void destroy() {
    }
}
