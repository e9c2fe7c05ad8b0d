/*
 * Loads a floating icon ad for a position id and shows it on the activity given to loadAD once the
 * SDK reports it ready. Failures and shows are only logged, and JS is told nothing. Each loadAD
 * replaces the stored ad and activity, and onAdReady shows whichever ad the field holds at that
 * moment.
 */
package demo.VIVOAD;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

/**
 * Loads a float icon ad and shows it at a fixed place on the activity once ready.
 */
public class VivoIconView {
    private static final String TAG = "IconAD";
    private Activity mActivity;
    private UnifiedVivoFloatIconAd floatIconAd;

    public void loadAD(Activity activity, String posid) {
        mActivity = activity;
        // Stored in a field because the listener needs the same object to call showAd on.
        floatIconAd = new UnifiedVivoFloatIconAd(activity, new AdParams.Builder(posid).build(), floatIconAdListener);
        floatIconAd.loadAd();
    }

    private UnifiedVivoFloatIconAdListener floatIconAdListener = new UnifiedVivoFloatIconAdListener() {
        @Override
        public void onAdReady() {
            // 0 and 200 are the position handed to the SDK together with the activity.
            floatIconAd.showAd(mActivity, 0, 200);
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            // A failure is only logged, so no ad is shown and no retry follows.
            Log.d(TAG, "onAdFailed: " + vivoAdError.getMsg());
        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdShow() {
            // The tests read this log under the IconAD tag.
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdClose() {

        }
    };
}
