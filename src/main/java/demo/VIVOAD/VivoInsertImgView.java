/*
 * Loads an image interstitial for a position id and shows it as soon as the SDK reports it ready,
 * with no message to JS. Failures and shows are only logged, under the InsertImg tag. A ready ad
 * goes straight to the screen here, unlike the video classes, which wait for JS.
 */
package demo.VIVOAD;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

/**
 * Loads an image interstitial and shows it once ready. Only one instance exists per process, via
 * getInstance.
 */
public class VivoInsertImgView {
    private static VivoInsertImgView vivoInsertImgView = null;
    private static final String TAG = "InsertImg";
    private UnifiedVivoInterstitialAd interstitialAd;

    public static VivoInsertImgView getInstance() {
        if (vivoInsertImgView == null) {
            vivoInsertImgView = new VivoInsertImgView();
        }
        return vivoInsertImgView;
    }

    public void loadAD(String posid, Activity activity) {
        // Each load replaces this field, and onAdReady shows whatever the field holds at that
        // moment. If two loads overlap, a ready callback from the first calls showAd on the second
        // ad.
        interstitialAd = new UnifiedVivoInterstitialAd(activity, new AdParams.Builder(posid).build(), interstitialAdListener);
        interstitialAd.loadAd();
    }

    private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            // Shown at once, with no slot in ToutiaoAdApi and no call from JS.
            interstitialAd.showAd();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: " + vivoAdError.getMsg());
        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdShow() {
            // Tests look for this log under the InsertImg tag.
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdClose() {

        }
    };
}
