/*
 * Loads an interstitial video. When it is ready, the ad is placed in the expressInteraction or
 * fullSceneVideo slot of ToutiaoAdApi, chosen by type, so that a later show request from JS plays
 * it. Ready, failure and close are each reported to JS through JSBridge.JsCall, tagged with the
 * same type. type is read inside the callbacks, so it must be set before loadvideoAD runs.
 */
package demo.VIVOAD;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import demo.JSBridge;
import demo.YMNToutiaoAD.ToutiaoAdApi;

/**
 * Loads an interstitial video and hands it to ToutiaoAdApi, which shows it when JS asks. JS is told
 * type 10001 (10003 for the full-screen video), mess 1001 ready, 1002 failed, 1003 closed.
 */
public class VivoInterstADView {
    private static final String TAG = "InterstAD";
    /**
     * 10001 puts the ad in the expressInteraction slot. Any other value, such as the 10003 that
     * ToutiaoAdApi sets, puts it in fullSceneVideo.
     */
    public int type = 10001;
    private UnifiedVivoInterstitialAd interstitialAd;

    public void loadvideoAD(Activity activity, String posid) {
        interstitialAd = new UnifiedVivoInterstitialAd(activity, new AdParams.Builder(posid).build(), interstitialAdListener);
        // Loaded with loadVideoAd, which matches the showVideoAd that ToutiaoAdApi calls later.
        interstitialAd.loadVideoAd();
    }

    private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            if (type == 10001) {
                ToutiaoAdApi.expressInteraction = interstitialAd;
            } else {
                ToutiaoAdApi.fullSceneVideo = interstitialAd;
            }
            // Sent after the slot is filled, so a show request from JS right after 1001 finds the
            // ad.
            JSBridge.JsCall(type, 1001, null);
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: " + vivoAdError.getMsg());
            // A failure leaves any earlier ad in the slot untouched.
            JSBridge.JsCall(type, 1002, null);
        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdShow() {

        }

        @Override
        public void onAdClose() {
            // The slot still holds this ad after close. ToutiaoAdApi's close methods are what
            // clear it.
            JSBridge.JsCall(type, 1003, null);
        }
    };
}
