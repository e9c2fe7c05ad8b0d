/* Stand-in for vivo's ad SDK: a ready splash ad is a plain green View that times out 3 s later. */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoSplashAd {
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final AdParams params;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        VivoAdManager.load(params, listener::onAdFailed, () -> {
            View view = new View(activity);
            view.setBackgroundColor(0xff30a050);
            listener.onAdReady(view);
            VivoAdManager.HANDLER.postDelayed(listener::onAdTimeOver, 3000);
        });
    }
}
