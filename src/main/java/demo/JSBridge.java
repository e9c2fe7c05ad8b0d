/*
 * Static entry points that the LayaAir game's script layer calls to drive the native splash
 * screen, vivo ads, the real-name check and store links, with JsCall as the single path back to
 * script. Most methods post their work to m_Handler, so UI and SDK calls run on the main thread
 * whichever thread the script call arrives on. vibrate, hideBannerAd, the show and close
 * forwarders, openAppStore, finishapp and getChannelID instead run directly on the caller's
 * thread. Ad loaders read an id from the JSON argument and hand it to a class in demo.VIVOAD or to
 * ToutiaoAdApi.
 */
package demo;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;

import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import demo.VIVOAD.ModelView;
import demo.VIVOAD.VivoBannerView;
import demo.VIVOAD.VivoIconView;
import demo.VIVOAD.VivoInsertImgView;
import demo.VIVOAD.VivoInterstADView;
import demo.VIVOAD.VivoManagerHolder;
import demo.VIVOAD.VivoRewardVideoView;
import demo.VIVOAD.VivoSplashView;
import demo.YMNToutiaoAD.ToutiaoAdApi;
import demo.utils.ActivityStack;
import demo.utils.UIUtils;
import demo.utils.WindowsUtils;

import java.util.List;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {
    /**
     * Shared by every method that shows UI, starts activities or queries system services; it
     * starts null, so it must be assigned before any of those methods run. Because
     * VivoBannerView.getInstance compares against it, assigning a different activity makes the
     * next banner call build a fresh popup.
     */
    public static Activity mMainActivity = null;
    /**
     * Bound to the main looper, so every Runnable posted here runs on the UI thread in posting
     * order; a setTips followed by loading from the same caller is applied in that order.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());

    /**
     * 隐藏启动界面
     */
    public static void hideSplash() {
        // Posted rather than run inline because the splash dialog belongs to the UI thread;
        // MainActivity.mSplashDialog must exist by the time the Runnable executes.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }

    /**
     * 设置字体颜色
     *
     * @param color
     */
    public static void setFontColor(final String color) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Color.parseColor throws IllegalArgumentException on a string it can't parse. It
                // is caught so a bad color keeps the old one.
                try {
                    MainActivity.mSplashDialog.setFontColor(Color.parseColor(color));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置提示
     *
     * @param tips
     */
    public static void setTips(final JSONArray tips) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Copies the JSON array into a plain String array of the same length, so an
                    // empty array gives an empty tips array; if any element can't be read, the
                    // JSONException drops the whole update and the dialog keeps its previous tips.
                    String[] stips = new String[tips.length()];
                    for (int i = 0; i < tips.length(); i++) {
                        stips[i] = tips.getString(i);
                    }
                    MainActivity.mSplashDialog.setTips(stips);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });

    }

    /**
     * 设置背景颜色
     *
     * @param color
     */
    public static void bgColor(final String color) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(color));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 进度条，百分比
     *
     * @param percent
     */
    public static void loading(final double percent) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The cast truncates toward zero, so 42.9 becomes 42; values outside 0 to 100 are
                // passed on unchanged for the dialog to deal with.
                MainActivity.mSplashDialog.setPercent((int) percent);
            }
        });

    }

    /**
     * 显示隐藏启动信息
     *
     * @param isShow
     */
    public static void showTextInfo(final boolean isShow) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(isShow);
            }
        });

    }

    /**
     * 回调js广告信息
     */
    public static void JsCall(int type, int mess, JSONObject data) {
        // Builds a payload with type and mess, plus data only when it is non-null, and sends it as
        // a JSON string to the script callback NativeCallback. For example JsCall(10006, 1001,
        // null) sends {"type":10006,"mess":1001} with no data key. It runs on whatever thread
        // calls it: the UI thread from posted handlers, the caller's thread from getChannelID.
        JSONObject payload = new JSONObject();
        try {
            payload.put("type", type);
            payload.put("mess", mess);
            if (data != null) {
                payload.put("data", data);
            }
            ExportJavaFunction.CallBackToJS(JSBridge.class, "NativeCallback", payload.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用安卓震动 duration为1时震动10毫秒，其他值震动1秒
     *
     * @param duration
     */
    public static void vibrate(double duration) {
        Vibrator vibrator = (Vibrator) mMainActivity.getSystemService(Service.VIBRATOR_SERVICE);
        // Any vibration still running is stopped before the new one starts.
        vibrator.cancel();
        // Exact double comparison: 1.0 gives the 10 ms pulse, while 0.99 or 2 both fall to the
        // 1000 ms branch.
        if (duration == 1) {
            vibrator.vibrate(10);
        } else {
            vibrator.vibrate(1000);
        }
    }

    /**
     * 不做处理
     *
     * @param jsObject
     * @throws JSONException
     */
    public static void initSDK(final JSONObject jsObject) throws JSONException {

    }

    // vivo初始化
    public static void initBUAdSDK(final JSONObject jsobject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                String mediaId;
                try {
                    // A missing mediaId throws here, before anything is sent, so neither the size
                    // message nor the SDK init happens.
                    mediaId = jsobject.getString("mediaId");
                    // 通知游戏大小
                    float width = UIUtils.getScreenWidth(mMainActivity);
                    float height = UIUtils.getScreenHeight(mMainActivity);
                    JSONObject size = new JSONObject();
                    size.put("width", width);
                    size.put("height", height);
                    JsCall(100, 0, size);


                    VivoManagerHolder.init(mMainActivity.getApplication(), mediaId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void addSplashAD(final JSONObject jsobject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                String placementId;
                try {
                    placementId = jsobject.getString("id");
                    // The placement id travels to VivoSplashView as the string extra splashid; the
                    // splash runs as a separate activity started on top of the main one.
                    Intent intent = new Intent(mMainActivity, VivoSplashView.class);
                    intent.putExtra("splashid", placementId);
                    mMainActivity.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void loadBannerAd(final JSONObject jsobject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String bannerID = jsobject.getString("id");
                    Log.d("0", "安卓loadBanner bannerID" + bannerID);
                    WindowsUtils.getScreenSize(mMainActivity);
                    // The 0, 0 size arguments are not read by the VivoBannerView constructor,
                    // which fixes the popup at 370 by 60 dp; the same instance is reused while
                    // mMainActivity stays the same.
                    VivoBannerView bannerView = VivoBannerView.getInstance(mMainActivity, 0, 0);
                    // A banner already on screen is left alone, so a repeated call during display
                    // starts no new load.
                    if (!bannerView.isShowing()) {
                        bannerView.loadAD(bannerID);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only logs; the banner is shown by its own listener once the ad loaded through loadBannerAd
     * is ready.
     */
    public static void showBannerAd(final JSONObject jsobject) throws JSONException {
        Log.d("0", "showBannerAd");

    }

    public static void hideBannerAd(boolean destroy) {
        // Runs on the caller's thread; the destroy flag is not read. Going through getInstance
        // means that if mMainActivity has changed, a new popup that is not showing is created and
        // nothing is hidden.
        if (VivoBannerView.getInstance(mMainActivity, 0, 0).isShowing()) {
            VivoBannerView.getInstance(mMainActivity, 0, 0).hide();
        }
    }

    public static void loadInterstitialAd(final JSONObject jsobject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                String str;
                try {
                    str = jsobject.getString("id");
                    // A new VivoInterstADView is made for each request and no reference is kept
                    // here, so each load stands on its own.
                    VivoInterstADView vivoInterstADView = new VivoInterstADView();
                    vivoInterstADView.loadvideoAD(mMainActivity, str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    // 显示插屏
    public static void InsertImagAD(final JSONObject jsonObject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String str = jsonObject.getString("id");
                    // Unlike the interstitial and icon paths, this goes through a shared instance
                    // from getInstance.
                    VivoInsertImgView.getInstance().loadAD(str,mMainActivity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void showNativeAD(final JSONObject jsonObject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String NativeAdID = jsonObject.getString("id");
                    Log.d("TAG111", "run: " + NativeAdID);
                    ModelView mvi = ModelView.getInstance();
                    // Skips the load while the native view reports it is showing, so a second call
                    // during display does nothing.
                    if (!mvi.IsShowing()) mvi.loadNativeExpress(NativeAdID, mMainActivity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
    public static void showIconAD(final JSONObject jsobject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String str = jsobject.getString("id");
                    VivoIconView vivoIconView = new VivoIconView();
                    vivoIconView.loadAD(mMainActivity, str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * No id is read; the call acts on whatever state ToutiaoAdApi holds, on the caller's thread.
     */
    public static void showInterstitialAd(JSONObject jsobject) {
        ToutiaoAdApi.showExpressInteraction();
    }

    public static void closeInterstitialAd(JSONObject jsobject) {
        ToutiaoAdApi.closeExpressInteraction();
    }

    public static void loadRewardvideoAd(final JSONObject jsobject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                String str;
                try {
                    // The id is passed unchanged to a new VivoRewardVideoView on each call.
                    str = jsobject.getString("id");
                    System.out.println("穿山甲视频id:" + str);
                    VivoRewardVideoView vivoRewardVideoView = new VivoRewardVideoView();
                    vivoRewardVideoView.loadAD(mMainActivity, str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public static void showRewardvideoAd(JSONObject jsobject) {
        ToutiaoAdApi.showRewardVideoAd();
    }

    public static void closeRewardvideoAd(JSONObject jsobject) {
        ToutiaoAdApi.closeRewardvideo();
    }

    /**
     * 加载全屏
     */
    public static void loadFullScreenVideoAd(final JSONObject jsobject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                String str;
                try {
                    // Reads the key splashid rather than id as the other loaders do, so script
                    // must send {"splashid": ...} for this call.
                    str = jsobject.getString("splashid");
                    ToutiaoAdApi.startFullSceneVideoAdView(mMainActivity, str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 显示全屏
     *
     * @param jsobject
     */
    public static void showFullScreenVideoAd(JSONObject jsobject) {
        ToutiaoAdApi.showFullSceneVideoAd();
    }

    /**
     * 关闭全屏
     *
     * @param jsobject
     */
    public static void closeFullScreenvideoAd(JSONObject jsobject) {
        ToutiaoAdApi.closeFullScenevideo();
    }

    /**
     * 打开应用商城
     *
     * @param jsobject
     */
    public static void openAppStore(JSONObject jsobject) {
        try {
            // Every exception, including a missing id or one thrown out of openTapTap's fallback,
            // is caught and printed here, so a bad request opens nothing.
            String id = jsobject.getString("id");
            openTapTap(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭应用
     */
    public static void finishapp(final JSONObject jsobject) {
        // Activities tracked by ActivityStack are cleared first, then System.exit(0) ends the
        // whole process.
        ActivityStack.getScreenManager().clearAllActivity();
        System.exit(0);
    }

    public static void Initname(final JSONObject jsonObject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The SDK answers through this callback. Only a verified account aged 18 or more
                // lets the game go on, signalled to script as type 10006, mess 1001. An age of 17,
                // an unverified account or a failed lookup instead clears every tracked activity.
                VivoUnionSDK.getRealNameInfo(mMainActivity, new VivoRealNameInfoCallback() {

                    @Override
                    public void onGetRealNameInfoSucc(boolean isRealname, int age) {
                        if (isRealname) {
                            // The boundary is strict: 17 clears the activities, 18 goes to the
                            // else branch.
                            if (age < 18) {
                                ActivityStack.getScreenManager().clearAllActivity();
                            } else {
                                Log.d("VIVO", "正常登录游戏");
                                JsCall(10006, 1001, null);
                            }
                        } else {
                            ActivityStack.getScreenManager().clearAllActivity();

                        }

                    }

                    @Override
                    public void onGetRealNameInfoFailed() {

                        ActivityStack.getScreenManager().clearAllActivity();

                    }
                });
            }


        });
    }

    public static void backYS(final JSONObject jsonObject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Finishes only the main activity; unlike finishapp it neither clears the tracked
                // stack nor ends the process.
                mMainActivity.finish();
            }
        });
    }

    /**
     * Opens the store app's deep link for the given id, falling back to the web page when the
     * package is not installed (getPackageInfo throws), when no activity resolves the link, or on
     * any other exception.
     */
    public static void openTapTap(String id) {
        try {
            PackageInfo pi = mMainActivity.getPackageManager().getPackageInfo("com.taptap", 0);
            if (pi != null) {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("taptap://taptap.com/app?app_id=" + id + "&source=outer|update"));
                // Checking that an activity resolves the intent first means startActivity is only
                // reached when something can handle the link.
                List<ResolveInfo> tapInstall = mMainActivity.getPackageManager().queryIntentActivities(marketIntent, 0);
                if (!tapInstall.isEmpty()) {
                    mMainActivity.startActivity(marketIntent);
                } else {
                    openTapTapWeb(id);
                }
            } else {
                openTapTapWeb(id);
            }
        } catch (Exception e) {
            // The fallback runs before the stack trace is printed; if openTapTapWeb throws here,
            // that exception leaves this method and is caught by openAppStore.
            openTapTapWeb(id);
            e.printStackTrace();
        }
    }

    private static void openTapTapWeb(String id) {
        String marketUrl = "https://www.taptap.com/app/" + id;
        openWeb(marketUrl);
    }

    private static void openWeb(String url) {
        // A bare ACTION_VIEW intent with no resolve check, so the system picks the handler, and
        // startActivity throws if no app can open the URL.
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        intent.setAction(Intent.ACTION_VIEW);
        mMainActivity.startActivity(intent);
    }

    public static void getChannelID(final JSONObject jsonObject) {
        System.out.println("调用获取安卓渠道");
        JSONObject cha = new JSONObject();
        try {
            // The channel id is the constant 2, sent to script as type 102, mess 0, synchronously
            // on the caller's thread.
            cha.put("ChannelID", 2);
            JsCall(102, 0, cha);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
