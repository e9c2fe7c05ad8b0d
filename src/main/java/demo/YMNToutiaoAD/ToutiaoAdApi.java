/*
 * Holds the latest ready video ad of each of three kinds in static slots. The load listeners fill
 * the slots, and the show methods play them on JSBridge.mMainActivity when JS asks. A show on an
 * empty slot does nothing. Showing does not empty the slot, so a second show calls the same ad
 * object again until the matching close method sets the slot to null.
 */
package demo.YMNToutiaoAD;

import android.app.Activity;

import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;

import demo.JSBridge;
import demo.VIVOAD.VivoInterstADView;

/**
 * Keeps the latest loaded video ad of each kind until JS shows it; close drops it.
 */
public class ToutiaoAdApi {
    /**
     * Filled by VivoInterstADView when its type is 10001.
     */
    public static UnifiedVivoInterstitialAd expressInteraction = null;
    public static UnifiedVivoRewardVideoAd rewardVideo = null;
    /**
     * Filled by the VivoInterstADView that startFullSceneVideoAdView creates with type 10003.
     */
    public static UnifiedVivoInterstitialAd fullSceneVideo = null;

    public static void showExpressInteraction() {
        if (expressInteraction != null) {
            // Played on the main game activity, whichever activity loaded the ad.
            expressInteraction.showVideoAd(JSBridge.mMainActivity);
        }
    }

    public static void closeExpressInteraction() {
        // Only drops the reference. A later show then does nothing until a new load is ready.
        expressInteraction = null;
    }

    public static void showRewardVideoAd() {
        if (rewardVideo != null) {
            rewardVideo.showAd(JSBridge.mMainActivity);
        }
    }

    public static void closeRewardvideo() {
        rewardVideo = null;
    }

    public static void startFullSceneVideoAdView(Activity activity, String posid) {
        VivoInterstADView fullSceneVideoAdView = new VivoInterstADView();
        // Set before loading, so the ready callback puts the ad in fullSceneVideo and every JS
        // message carries 10003.
        fullSceneVideoAdView.type = 10003;
        fullSceneVideoAdView.loadvideoAD(activity, posid);
    }

    public static void showFullSceneVideoAd() {
        if (fullSceneVideo != null) {
            fullSceneVideo.showVideoAd(JSBridge.mMainActivity);
        }
    }

    public static void closeFullScenevideo() {
        fullSceneVideo = null;
    }
}
