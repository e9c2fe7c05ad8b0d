package demo;

import android.app.Activity;
import android.os.Bundle;

import demo.utils.ActivityStack;

/**
 * The launcher. The game itself runs in the LayaAir engine, which calls JSBridge; this shell hands
 * the activity to JSBridge and shows the splash dialog until JS hides it.
 */
public class MainActivity extends Activity {
    public static SplashDialog mSplashDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the splash dialog is built, so JSBridge can already reach this activity.
        JSBridge.mMainActivity = this;
        // Registered so that clearAllActivity also finishes the launcher.
        ActivityStack.getScreenManager().pushActivity(this);
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.show();
    }
}
