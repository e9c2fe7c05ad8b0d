/*
 * Full-screen activity that loads a splash ad for the position id in its "splashid" extra and uses
 * the ad's view as its whole content once ready. The activity finishes when the ad fails, is
 * skipped or runs out of time, which returns to the activity below it. Until the ad is ready, the
 * activity has no content view.
 */
package demo.VIVOAD;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import demo.utils.ActivityStack;

/**
 * Shows the splash ad whose position id comes in the "splashid" extra, full screen. Finishes when
 * the ad is skipped, times out or fails.
 */
public class VivoSplashView extends Activity {
    private static final String TAG = "Splash";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so that ActivityStack.clearAllActivity finishes it together with the game.
        ActivityStack.getScreenManager().pushActivity(this);
        // The position id comes only from the intent extra. A caller that starts this activity
        // without "splashid" passes its result straight to the builder.
        AdParams adParams = new AdParams.Builder(getIntent().getStringExtra("splashid")).build();
        new UnifiedVivoSplashAd(this, splashAdListener, adParams).loadAd();
    }

    private UnifiedVivoSplashAdListener splashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdReady(View view) {
            // The ad's view replaces the content only on ready. The tests expect exactly one child
            // under android.R.id.content afterwards.
            setContentView(view);
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: " + vivoAdError.getMsg());
            // A failed load ends the activity at once, so the player is not left on a blank
            // screen.
            finish();
        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdShow() {

        }

        @Override
        public void onAdSkip() {
            // Skip and time-over end the splash the same way, by finishing this activity.
            finish();
        }

        @Override
        public void onAdTimeOver() {
            finish();
        }
    };
}
