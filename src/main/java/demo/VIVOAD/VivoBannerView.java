/*
 * A non-focusable popup anchored to the bottom centre of an activity's window that hosts one vivo
 * unified banner ad. Callers get the shared instance from getInstance and call loadAD with a
 * placement id. The SDK listener then drives it: onAdReady stores the delivered view and shows the
 * popup, while a failure or close destroys the ad and dismisses the popup.
 */
package demo.VIVOAD;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.meltalix.mfsflymn.R;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import demo.utils.WindowsUtils;

public class VivoBannerView extends PopupWindow {
    /**
     * Single shared instance, replaced whenever getInstance is handed a different activity.
     */
    private static VivoBannerView vivoBannerView = null;
    private static final String TAG = "Banner";
    private Activity mActivity;
    /**
     * Latest view delivered by onAdReady; showad re-adds it to the container, and hide leaves it
     * set.
     */
    View adView;
    private FrameLayout flContainer;
    /**
     * Decor view of the activity, used only as the anchor for showAtLocation.
     */
    private View parent;
    private VivoBannerAd vivoBannerAd;
    private BannerAdParams adParams;
    private AdParams unifiedAdParams;
    /**
     * Replaced on every loadAD; hide destroys whichever instance is current at that moment.
     */
    private UnifiedVivoBannerAd unifiedVivoBannerAd;

    /**
     * Not synchronized. Call it from the main thread only. A new instance is made when another
     * activity is passed in, e.g. after the activity is recreated.
     */
    public static VivoBannerView getInstance(Activity activity, int width, int height) {
        if (vivoBannerView == null || vivoBannerView.mActivity != activity) {
            vivoBannerView = new VivoBannerView(activity, width, height);
        }
        return vivoBannerView;
    }

    private void initView() {

    }

    public void showad() {
        // Clearing first keeps the container to at most one banner view when showad runs again
        // after a reload.
        flContainer.removeAllViews();
        if (adView != null) {
            flContainer.addView(adView);
        }
        flContainer.setVisibility(View.VISIBLE);
        // Bottom centre with zero offsets, so the popup sits at the bottom edge of the window,
        // centred horizontally.
        showAtLocation(parent, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
    }

    /**
     * width and height are not read; the popup is sized to 370 by 60 dp below.
     */
    public VivoBannerView(final Activity mActivity, int width, int height) {
        super(mActivity);
        this.mActivity = mActivity;
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        this.parent = mActivity.getWindow().getDecorView();

        View view = inflater.inflate(R.layout.vivobannerad, null);
        // Makes the popup's default background fully transparent so only the ad content shows.
        getBackground().setAlpha(0);

        flContainer = view.findViewById(R.id.fl_container);

        setContentView(view);
        initView();

        setWidth(WindowsUtils.dp2px(370));
        setHeight(WindowsUtils.dp2px(60));
        setFocusable(false);
        setOutsideTouchable(false);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i(TAG, "onTouch: " + isFocusable());
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {//如果触屏点不在控件区域内，则拦截
                    Log.i(TAG, "onTouch: 触发点不在控件区域，事件拦截");
                    return true;
                }
                Log.i(TAG, "onTouch: 触发点在控件区域，事件通过");
                return false;//如果触屏点在控件区域内，则让其继续传递
            }
        });
        // Only logs and returns false, so touches continue to the content's own handling.
        getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i(TAG, "onTouch: event" + event.getAction() + "==========" + v.getId());

                return false;
            }
        });
    }

    public void hide() {
        // The SDK ad is destroyed before the popup is dismissed; showing a banner again requires a
        // new loadAD, which builds a fresh UnifiedVivoBannerAd.
        unifiedVivoBannerAd.destroy();
        dismiss();
    }

    public void loadAD(String posid) {

        BannerAdParams.Builder builder = new BannerAdParams.Builder(posid);
        builder.setRefreshIntervalSeconds(15);//15秒自动刷新广告
        builder.setBackUrlInfo(new BackUrlInfo("", "我是Banner的btn_Name"));
        adParams = builder.build();

        AdParams.Builder unifiedBuilder = new AdParams.Builder(posid);
        // The unified banner gets a 30 second refresh interval and the listener below, and its
        // results arrive through that listener.
        unifiedBuilder.setRefreshIntervalSeconds(30);
        unifiedAdParams = unifiedBuilder.build();
        unifiedVivoBannerAd = new UnifiedVivoBannerAd(mActivity, unifiedAdParams, unifiedVivoBannerAdListener);
        unifiedVivoBannerAd.loadAd();
    }

    private UnifiedVivoBannerAdListener unifiedVivoBannerAdListener = new UnifiedVivoBannerAdListener() {

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow: ");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: " + vivoAdError.getMsg());
            // A failure destroys the ad and dismisses the popup, so a retry has to call loadAD
            // again.
            hide();

        }

        @Override
        public void onAdReady(View view) {
            // Stored on every call, but showad only runs while the popup is hidden, so a view
            // arriving while the popup is visible is not placed until the next showad.
            adView =view;
            if (!isShowing()) {
                showad();
            }
        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdClose() {
            hide();
        }
    };


    IAdListener adListener = new IAdListener() {
        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdFailed(com.vivo.mobilead.model.VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed：" + vivoAdError.toString());
            hide();
        }

        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady=======可展示");
            showad();

        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
            hide();
        }

        @Override
        public void onAdClosed() {
            Log.d(TAG, "onAdClosed");
            hide();
        }
    };
}
