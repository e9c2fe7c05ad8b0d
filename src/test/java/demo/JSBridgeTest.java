/*
 * Drives JSBridge the way JS would, under Robolectric, and checks the effects: the splash dialog,
 * vibration, started activities, popups, logs and the messages JS receives. Every test begins with
 * start(), which captures standard output, opens MainActivity and initialises ads with media id
 * m1. js() runs queued main-looper work and turns the captured NativeCallback lines into type/mess
 * lines, so each assertion compares only the messages sent since the previous js(). Ad loads
 * answer only when the main looper runs, so their messages come after any message printed at the
 * time of the call.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import demo.VIVOAD.ModelView;
import demo.VIVOAD.VivoBannerView;
import demo.VIVOAD.VivoManagerHolder;
import demo.VIVOAD.VivoSplashView;
import demo.utils.ActivityStack;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {
    /**
     * Collects everything printed to standard output. js() reads it and then clears it.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * The MainActivity from the latest start(). Tests that finish it call start() again to get a
     * fresh one.
     */
    private Activity activity;

    @Before
    public void start() throws Exception {
        // Autoflush is on, so every println reaches the buffer at once.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        // The default real-name answer is failure, so only the answers set in
        // realNameCheckLetsOnlyAdultsPlay report success.
        VivoUnionSDK.answer = VivoRealNameInfoCallback::onGetRealNameInfoFailed;
        // setupActivity runs onCreate through resume, which sets JSBridge.mMainActivity and shows
        // the splash dialog.
        activity = Robolectric.setupActivity(MainActivity.class);
        // Sets the media id so that ad loads can succeed. VivoAdManager.load fails every load
        // while the media id is null.
        JSBridge.initBUAdSDK(new JSONObject("{\"mediaId\":\"m1\"}"));
        // Throws away the screen-size message from the init above, so tests start from an empty
        // buffer.
        js();
    }

    /**
     * id("v1") gives {"id":"v1","splashid":"v1"}, so one object serves ad loads and the splash ad
     * alike.
     */
    private static JSONObject id(String id) throws Exception {
        return new JSONObject().put("id", id).put("splashid", id);
    }

    /** What JS received since the last look, as "type/mess data" lines. */
    private String js() throws Exception {
        // Runs the posted work first, so ad callbacks queued by earlier loads have printed before
        // the buffer is read.
        ShadowLooper.idleMainLooper();
        StringBuilder calls = new StringBuilder();
        for (String line : out.toString("UTF-8").split("\n")) {
            if (line.startsWith("NativeCallback ")) {
                // "NativeCallback " is 15 characters, so the JSON starts right after it.
                JSONObject call = new JSONObject(line.substring(15));
                // optString gives "" when there is no data, so {"type":10001,"mess":1002} becomes
                // "10001/1002", and a data value is appended right after the mess.
                calls.append(call.get("type")).append('/').append(call.get("mess")).append(call.optString("data")).append('\n');
            }
        }
        out.reset();
        return calls.toString();
    }

    @Test
    public void startRegistersTheActivityAndShowsTheSplash() {
        assertEquals(activity, JSBridge.mMainActivity);
        assertTrue(MainActivity.mSplashDialog.isShowing());
        // MainActivity pushed itself in onCreate, so clearing the stack finishes it.
        ActivityStack.getScreenManager().clearAllActivity();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashDialogFollowsJs() throws Exception {
        SplashDialog splash = MainActivity.mSplashDialog;
        JSBridge.setTips(new JSONArray("[\"tip one\",\"tip two\"]"));
        JSBridge.loading(42.9);
        JSBridge.setFontColor("#ff0000");
        JSBridge.bgColor("#0000ff");
        // The six-digit calls have already set red and blue, so the three-digit calls must leave
        // the colours red and blue for the assertions to pass.
        JSBridge.setFontColor("#f00");
        JSBridge.bgColor("#00f");
        // Idles the main looper, so any change JSBridge posts there has happened before the
        // assertions.
        js();
        // 42.9 is expected to show as 42, with the fraction dropped.
        assertEquals("tip one\ntip two\n42%", splash.mTextView.getText().toString());
        assertEquals(Color.RED, splash.mTextView.getCurrentTextColor());
        assertEquals(Color.BLUE, ((ColorDrawable) splash.getWindow().getDecorView().getBackground()).getColor());
        JSBridge.showTextInfo(false);
        JSBridge.hideSplash();
        js();
        assertEquals(View.INVISIBLE, splash.mTextView.getVisibility());
        assertFalse(splash.isShowing());
    }

    @Test
    public void vibrateIs10msForOneElseOneSecond() {
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        JSBridge.vibrate(1);
        assertEquals(10, shadowOf(vibrator).getMilliseconds());
        JSBridge.vibrate(0.5);
        assertEquals(1000, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void initSendsScreenSizeAndAdsFailBeforeIt() throws Exception {
        // A null media id makes the next load fail with 1002.
        VivoManagerHolder.init(activity.getApplication(), null);
        JSBridge.loadInterstitialAd(id("v1"));
        assertEquals("10001/1002\n", js());
        JSBridge.initBUAdSDK(new JSONObject("{\"mediaId\":\"m1\"}"));
        JSBridge.loadInterstitialAd(id("v1"));
        DisplayMetrics size = activity.getResources().getDisplayMetrics();
        // The size message is printed during the init call, while the ready answer waits for js()
        // to idle the looper, so 100 comes before 10001.
        assertEquals("100/0{\"width\":" + size.widthPixels + ",\"height\":" + size.heightPixels + "}\n10001/1001\n", js());
    }

    @Test
    public void splashAdShowsFullScreenUntilItTimesOut() throws Exception {
        // Without a splashid, no activity may be started.
        JSBridge.addSplashAD(new JSONObject());
        js();
        assertNull(shadowOf(activity).getNextStartedActivity());
        JSBridge.addSplashAD(id("s1"));
        js();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Builds the splash activity from the intent JSBridge started, as the system would.
        Activity splash = Robolectric.buildActivity(VivoSplashView.class, intent).setup().get();
        // Idling the looper runs the load, and onAdReady sets the ad view as the only content.
        js();
        assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
        // Three seconds on the main looper clock must end the ad, and VivoSplashView finishes
        // itself on skip, time-over or failure.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void bannerShowsWhenLoadedAndHides() throws Exception {
        // An empty position id fails the load, so the banner is never shown.
        JSBridge.loadBannerAd(id(""));
        js();
        VivoBannerView banner = VivoBannerView.getInstance(activity, 0, 0);
        assertFalse(banner.isShowing());
        JSBridge.loadBannerAd(id("b1"));
        js();
        assertTrue(banner.isShowing());
        JSBridge.hideBannerAd(true);
        assertFalse(banner.isShowing());
        // start() builds a new MainActivity, and the banner loaded after it must hold a view made
        // for that activity, because UnifiedVivoBannerAd makes its View from the activity it is
        // given.
        start();
        JSBridge.loadBannerAd(id("b1"));
        js();
        assertEquals(activity, VivoBannerView.getInstance(activity, 0, 0).getContentView().getContext());
    }

    @Test
    public void interstitialImageAndIconShowWhenLoaded() throws Exception {
        JSBridge.InsertImagAD(id("i1"));
        JSBridge.showIconAD(id("c1"));
        // Whatever this call without an id queues runs after the c1 load, so get(0) still finds
        // c1's show.
        JSBridge.showIconAD(new JSONObject());
        js();
        assertEquals("onAdShow", ShadowLog.getLogsForTag("InsertImg").get(0).msg);
        assertEquals("onAdShow", ShadowLog.getLogsForTag("IconAD").get(0).msg);
    }

    @Test
    public void nativeAdShowsUntilItCloses() throws Exception {
        JSBridge.showNativeAD(id("n1"));
        js();
        ModelView model = ModelView.getInstance();
        assertTrue(model.IsShowing());
        View shown = model.getContentView();
        // The popup ignores a new content view while it shows, so the first ad's view must stay.
        JSBridge.showNativeAD(id("n2"));
        js();
        assertEquals(shown, model.getContentView());
        // A click on the shown view is expected to close the ad, and onAdClose dismisses the
        // popup.
        shown.performClick();
        assertFalse(model.IsShowing());
    }

    @Test
    public void interstitialVideoShowsOnlyWhileLoaded() throws Exception {
        JSBridge.loadInterstitialAd(id(""));
        // An empty position id fails, giving 1002 and nothing stored.
        assertEquals("10001/1002\n", js());
        JSBridge.loadInterstitialAd(id("v1"));
        assertEquals("10001/1001\n", js());
        JSBridge.showInterstitialAd(null);
        // Only close reaches JS, because onAdShow sends nothing.
        assertEquals("10001/1003\n", js());
        JSBridge.closeInterstitialAd(null);
        JSBridge.showInterstitialAd(null);
        // After the close call, the slot is empty, so the second show sends nothing.
        assertEquals("", js());
    }

    @Test
    public void rewardVideoTellsTheReward() throws Exception {
        JSBridge.loadRewardvideoAd(id("r1"));
        js();
        JSBridge.showRewardvideoAd(null);
        // The reward message comes before the close message.
        assertEquals("10002/1004\n10002/1003\n", js());
        JSBridge.closeRewardvideoAd(null);
        JSBridge.showRewardvideoAd(null);
        assertEquals("", js());
    }

    @Test
    public void fullScreenVideoShowsOnlyWhileLoaded() throws Exception {
        JSBridge.loadFullScreenVideoAd(id("f1"));
        // The full-screen video reports 10003, the type that startFullSceneVideoAdView sets.
        assertEquals("10003/1001\n", js());
        JSBridge.showFullScreenVideoAd(null);
        assertEquals("10003/1003\n", js());
        JSBridge.closeFullScreenvideoAd(null);
        JSBridge.showFullScreenVideoAd(null);
        assertEquals("", js());
    }

    @Test
    public void appStoreOpensTapTapElseItsWebPage() throws Exception {
        // No id means no activity is started.
        JSBridge.openAppStore(new JSONObject());
        assertNull(shadowOf(activity).getNextStartedActivity());
        JSBridge.openAppStore(id("42"));
        // Without the store app installed, the app's web page is opened.
        assertEquals("https://www.taptap.com/app/42", shadowOf(activity).getNextStartedActivity().getDataString());
        PackageInfo tapTap = new PackageInfo();
        tapTap.packageName = "com.taptap";
        shadowOf(activity.getPackageManager()).installPackage(tapTap);
        Uri app = Uri.parse("taptap://taptap.com/app?app_id=42&source=outer|update");
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "com.taptap";
        handler.activityInfo.name = "Main";
        // Once the package is installed and resolves the app link, that link is opened instead of
        // the web page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, app), handler);
        JSBridge.openAppStore(id("42"));
        assertEquals(app, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void realNameCheckLetsOnlyAdultsPlay() throws Exception {
        VivoUnionSDK.answer = callback -> callback.onGetRealNameInfoSucc(true, 18);
        JSBridge.Initname(null);
        // Age 18 with real-name done passes: JS gets 10006/1001 and the game keeps running.
        assertEquals("10006/1001\n", js());
        assertFalse(activity.isFinishing());
        VivoUnionSDK.answer = callback -> callback.onGetRealNameInfoSucc(true, 17);
        // Age 17 finishes the game.
        JSBridge.Initname(null);
        js();
        assertTrue(activity.isFinishing());
        start();
        // No real-name ends the game at any age, 30 here.
        VivoUnionSDK.answer = callback -> callback.onGetRealNameInfoSucc(false, 30);
        JSBridge.Initname(null);
        js();
        assertTrue(activity.isFinishing());
        start();
        // The default failing answer sends JS nothing and still finishes the game.
        JSBridge.Initname(null);
        assertEquals("", js());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFinishesTheGame() throws Exception {
        JSBridge.backYS(null);
        js();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void channelIdIsTwo() throws Exception {
        JSBridge.getChannelID(null);
        // JS is expected to get channel id 2 as data under type 102.
        assertEquals("102/0{\"ChannelID\":2}\n", js());
    }
}
