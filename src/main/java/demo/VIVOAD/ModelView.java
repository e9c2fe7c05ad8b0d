/*
 * Keeps one popup window that loads a native express ad on request. When the ad is ready, the
 * popup takes the ad's view as its content and shows it centred on the decor view of the activity
 * that asked, and the ad's close callback dismisses it. loadNativeExpress must run before any
 * callback, because it stores the activity that onAdReady uses. Each load builds a new ad object,
 * but all of them report to the one listener field.
 */
package demo.VIVOAD;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/**
 * A popup window that shows the native express ad over the centre of the activity until the ad
 * closes. Only one instance exists per process, via getInstance.
 */
public class ModelView extends PopupWindow {
    private static ModelView modelView = null;
    private static final String TAG = "NativeAD";
    private Activity mActivity;

    public static ModelView getInstance() {
        if (modelView == null) {
            modelView = new ModelView();
        }
        return modelView;
    }

    /**
     * WRAP_CONTENT in both directions, so the popup takes the size of whatever ad view it is
     * given.
     */
    private ModelView() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public boolean IsShowing() {
        return isShowing();
    }

    public void loadNativeExpress(String posid, Activity activity) {
        // Overwritten by every load, so a ready ad is shown on the activity of the latest call,
        // even if an earlier call started that load.
        mActivity = activity;
        new UnifiedVivoNativeExpressAd(activity, new AdParams.Builder(posid).build(), nativeExpressAdListener).loadAd();
    }

    /**
     * Shared by every load, so mActivity is read when the ad arrives, not when its load began.
     */
    private UnifiedVivoNativeExpressAdListener nativeExpressAdListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdReady(VivoNativeExpressView view) {
            // PopupWindow ignores both setContentView and showAtLocation while it is already
            // showing, so an ad that becomes ready while another is up is dropped and the first
            // one stays.
            setContentView(view);
            showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: " + vivoAdError.getMsg());
        }

        @Override
        public void onAdClick(VivoNativeExpressView view) {

        }

        @Override
        public void onAdShow(VivoNativeExpressView view) {

        }

        @Override
        public void onAdClose(VivoNativeExpressView view) {
            // Closing the ad dismisses the popup, which lets the next ready ad be shown.
            dismiss();
        }
    };
}
