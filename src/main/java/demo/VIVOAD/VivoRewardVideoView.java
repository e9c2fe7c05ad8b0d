/*
 * Loads a reward video and, when it is ready, places it in ToutiaoAdApi.rewardVideo so that a
 * later show request from JS plays it. Ready, failure, close and reward are each sent to JS as
 * type 10002 through JSBridge.JsCall. Every load replaces the stored ad, and the listener fills
 * the slot with whichever ad the field holds when a ready callback comes.
 */
package demo.VIVOAD;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import demo.JSBridge;
import demo.YMNToutiaoAD.ToutiaoAdApi;

/**
 * Loads a reward video and hands it to ToutiaoAdApi, which shows it when JS asks. JS is told type
 * 10002, mess 1001 ready, 1002 failed, 1003 closed, 1004 reward earned.
 */
public class VivoRewardVideoView {
    private static final String TAG = "RewardVideo";
    private UnifiedVivoRewardVideoAd rewardVideoAd;

    public void loadAD(Activity activity, String posid) {
        rewardVideoAd = new UnifiedVivoRewardVideoAd(activity, new AdParams.Builder(posid).build(), rewardVideoAdListener);
        // Kept in a field because onAdReady hands this same object to ToutiaoAdApi.
        rewardVideoAd.loadAd();
    }

    private UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            // Filled before JS hears 1001, so a show request that follows at once has an ad to
            // play.
            ToutiaoAdApi.rewardVideo = rewardVideoAd;
            JSBridge.JsCall(10002, 1001, null);
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: " + vivoAdError.getMsg());
            // The slot keeps any earlier ad when a load fails.
            JSBridge.JsCall(10002, 1002, null);
        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdShow() {

        }

        @Override
        public void onAdClose() {
            // Close does not empty the slot. ToutiaoAdApi.closeRewardvideo does that.
            JSBridge.JsCall(10002, 1003, null);
        }

        @Override
        public void onRewardVerify() {
            // The reward is its own message, apart from the close. The tests see 1004 before 1003
            // for one showing.
            JSBridge.JsCall(10002, 1004, null);
        }
    };
}
