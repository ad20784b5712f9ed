/*
 * Robolectric tests that build a fresh AppActivity before each test and check what it hands to its
 * ad, billing, analytics, sharing, notification and game-service code. Most checks read the
 * messages those components log under their own tags through ShadowLog. Helpers find views the
 * activity added to its content, drain the main looper so posted work runs, and pop the intents
 * the activity started. Many AppActivity entry points are static, so tests call them directly and
 * rely on the activity that start set up.
 */
package co.jp.evsanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;
import com.socdm.d.adgeneration.ADG;
import com.socdm.d.adgeneration.ADGListener;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import jp.co.weltalin.android.mobileinsight.MobileInsightTest;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Kept so a test can move the activity through pause, resume, stop and destroy after setup.
     */
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void start() {
        // setup runs create, start and resume, so the work the activity does on resume has already
        // been logged when a test body begins.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Collects only the message texts for one tag, in logged order, and gives an empty list if the
     * tag never logged; it is package-private so AlertViewAndroidTest reads its callbacks the same
     * way.
     */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static void idle() {
        // Runs everything queued on the main looper; tests call it after actions whose effects are
        // posted rather than done inline, such as ad loads and sign-in.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last view that AppActivity added to its content, of the given type. */
    private <T extends View> T lastContent(Class<T> type) {
        // Searches from the last child backwards, so when several views of one type were added the
        // newest one wins; it throws instead of returning null, so a missing view fails with its
        // type's name.
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(content.getChildAt(i))) {
                return type.cast(content.getChildAt(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String last(List<String> messages) {
        // Throws on an empty list, which fails the test when nothing was logged.
        return messages.get(messages.size() - 1);
    }

    /** What the interstitial's listener in AppActivity logged. */
    private static String interstitialListener() {
        // Keeps only the ADG messages that begin with "on", separating listener callbacks from the
        // ad view's own start and pause messages.
        return logs("ADG").stream().filter(m -> m.startsWith("on")).collect(Collectors.toList()).toString();
    }

    private static int gravity(View view) {
        // Casts to FrameLayout.LayoutParams, so the view has to sit directly in a FrameLayout; any
        // other parent fails with ClassCastException.
        return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
    }

    private Intent nextStarted() {
        // Pops the next started intent from the shadow's queue, so each call uses up one intent;
        // it returns null when none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lets only the given uri's scheme resolve, as when only that kind of app is installed. */
    private void onlyResolves(String uri) {
        // checkActivities(true) makes startActivity fail for any intent without a matching
        // ResolveInfo; registering one view intent for the given uri then leaves only that intent
        // resolvable, so the code under test has to fall back to it.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void startAndLifecycleHandOns() throws Exception {
        // Binding billing is the first thing BillingHelper logs, and it names the app's package.
        assertEquals("bind co.jp.evsanor", logs("BillingHelper").get(0));
        assertTrue(logs("GodddPromotion").get(0).contains("server=push1.apphit.us"));
        // During setup only the start and resume of creation reach the bridge, in that order.
        assertEquals("[onStart AppActivity, onResume AppActivity]", logs("AdfurikunActivityBridge").toString());
        // Starts the ADG banner before the clear, so the pause and restart messages below can be
        // counted on their own.
        AppActivity.initADGBanner();
        // Drops everything logged so far, so the following assertions see only the lifecycle run.
        ShadowLog.clear();
        // Pause, resume, pause, stop and destroy; each step has to be forwarded to the bridge in
        // this order.
        controller.pause().resume().pause().stop().destroy();
        assertEquals("[onPause AppActivity, onResume AppActivity, onPause AppActivity, onStop AppActivity, "
                + "onDestroy AppActivity]", logs("AdfurikunActivityBridge").toString());
        // Two pauses give two banner pauses, and the single resume between them gives exactly one
        // start, because the clear removed the start that initADGBanner logged.
        assertEquals(2, logs("ADG").stream().filter(m -> m.equals("pause YOUR_ADG_BANNER_LOCATION_ID")).count());
        assertEquals(1, logs("ADG").stream().filter(m -> m.startsWith("start YOUR_ADG_BANNER_LOCATION_ID")).count());
        // After the clear, BillingHelper logs nothing but the unbind.
        assertEquals("[unbind]", logs("BillingHelper").toString());
        // MobileInsight, set up in onCreate, tracked the activity's resume.
        JSONObject started = MobileInsightTest.eventLog(activity).get(0);
        // The first event-log record is the start written for setup's resume, and it carries the
        // app id that AppActivity gives MobileInsight.
        assertEquals("start", started.getString("name"));
        assertEquals("YOUR_MOBILEINSIGHT_APP_ID", started.getString("appId"));
    }

    @Test
    public void activityResultGoesToGameHelperAndBilling() {
        // Request 1001 with RESULT_OK, which is -1, has to reach GameHelper with both codes
        // unchanged.
        activity.onActivityResult(1001, Activity.RESULT_OK, null);
        assertEquals("[onActivityResult 1001 -1]", logs("GameHelper").toString());
        // Index 1, because the bind message from setup is at index 0.
        assertEquals("handleActivityResult 1001 -1", logs("BillingHelper").get(1));
        // Billing did not take it, so the engine's activity gets it once.
        assertEquals("[onActivityResult 1001 -1]", logs("Cocos2dxActivity").toString());
    }

    @Test
    public void admobBannerAtTheTop() {
        AppActivity.initAdmobBanner();
        AdView banner = lastContent(AdView.class);
        // The AdMob banner is centred at the top and loads at 320x50.
        assertEquals(Gravity.CENTER | Gravity.TOP, gravity(banner));
        assertEquals("[loadAd YOUR_ADMOB_BANNER_UNIT_ID 320x50]", logs("AdView").toString());
    }

    @Test
    public void admobRectangleAtTheBottomLoadsHidden() {
        AppActivity.initAdmobRectangle();
        AdView rectangle = lastContent(AdView.class);
        // The AdMob rectangle is centred at the bottom and loads at 300x250.
        assertEquals(Gravity.CENTER | Gravity.BOTTOM, gravity(rectangle));
        assertEquals("[loadAd YOUR_ADMOB_RECTANGLE_UNIT_ID 300x250]", logs("AdView").toString());
        // It starts INVISIBLE and toggles between VISIBLE and INVISIBLE, not GONE as the ADG
        // rectangle does.
        assertEquals(View.INVISIBLE, rectangle.getVisibility());
        AppActivity.showAdmobRectangle(true);
        assertEquals(View.VISIBLE, rectangle.getVisibility());
        AppActivity.showAdmobRectangle(false);
        assertEquals(View.INVISIBLE, rectangle.getVisibility());
    }

    @Test
    public void admobInterstitialShownOnceLoaded() {
        AppActivity.initAdmobFullScreen();
        AppActivity.showAdmobInterstitial();
        // Right after the show request there is no dialog yet, because the load only completes
        // when the looper runs.
        assertNull(ShadowDialog.getLatestDialog());
        idle();
        // After idle the interstitial is showing, so a show request made before the load finished
        // still takes effect.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Index 1, because the interstitial logs one message before the show.
        assertEquals("show YOUR_ADMOB_INTERSTITIAL_UNIT_ID", logs("InterstitialAd").get(1));
    }

    @Test
    public void adgBannerAtTheTop() {
        AppActivity.initADGBanner();
        assertEquals(Gravity.CENTER | Gravity.TOP, gravity(lastContent(ADG.class)));
        // The start message begins with the location id and size; the rest of the message is not
        // checked, hence startsWith.
        assertTrue(last(logs("ADG")).startsWith("start YOUR_ADG_BANNER_LOCATION_ID 320x50"));
        // The banner's listener ends with onReceiveAd.
        assertEquals("onReceiveAd", last(logs("ADGListener")));
    }

    @Test
    public void adgRectangleAtTheBottomStartedThenGone() {
        AppActivity.initADGRectangle();
        ADG rectangle = lastContent(ADG.class);
        assertEquals(Gravity.CENTER | Gravity.BOTTOM, gravity(rectangle));
        assertTrue(last(logs("ADG")).startsWith("start YOUR_ADG_RECTANGLE_LOCATION_ID 300x250"));
        // The ADG rectangle starts GONE and toggles between VISIBLE and GONE.
        assertEquals(View.GONE, rectangle.getVisibility());
        AppActivity.showAdGeneRectangle(true);
        assertEquals(View.VISIBLE, rectangle.getVisibility());
        AppActivity.showAdGeneRectangle(false);
        assertEquals(View.GONE, rectangle.getVisibility());
    }

    @Test
    public void nativeAdLaidOutInTheAdgRectangle() throws Exception {
        AppActivity.initADGRectangle();
        // adgListener is a private static field, read by reflection with a null receiver, so the
        // test can hand it a native ad directly as if a load had returned one.
        Field listener = AppActivity.class.getDeclaredField("adgListener");
        listener.setAccessible(true);
        // The title has 20 characters and the body exactly 30; the social context is null and the
        // action label is Install.
        NativeAd ad = new NativeAd(new NativeAd.Image("file:///icon.png"), "Twenty characters...",
                "A body of exactly thirty chars", null, "Install");
        ((ADGListener) listener.get(null)).onReceiveAd(ad);

        ViewGroup frame = lastContent(ADG.class);
        View nativeAd = frame.getChildAt(0).findViewById(R.id.native_ad_container);
        // The 20-character title is expected to be cut to its first 14 characters plus "...", and
        // the 30-character body kept whole with "..." still appended.
        assertEquals("Twenty charact...", ((TextView) nativeAd.findViewById(R.id.native_title)).getText().toString());
        assertEquals("A body of exactly thirty chars...", ((TextView) nativeAd.findViewById(R.id.native_ad_body)).getText().toString());
        // A null social context shows as empty text.
        assertEquals("", ((TextView) nativeAd.findViewById(R.id.native_social_context)).getText().toString());
        Button action = nativeAd.findViewById(R.id.native_action_btn);
        assertEquals("Install", action.getText().toString());
        assertEquals(View.VISIBLE, action.getVisibility());
        // The ad-choice container is expected to hold exactly one child view.
        assertEquals(1, ((RelativeLayout) nativeAd.findViewById(R.id.native_ad_choice_container)).getChildCount());
        // The cover image is expected to be 157 pixels tall.
        assertEquals(157, nativeAd.findViewById(R.id.native_ad_cover_image).getLayoutParams().height);
        // A click listener has to be attached to the native ad container.
        assertTrue(nativeAd.hasOnClickListeners());
    }

    @Test
    public void adgInterstitialShownOnlyWhenReadyAndPreloadedOnClose() {
        AppActivity.initADGInterstitial();
        // Init already loads the interstitial, so onReceiveAd is logged before any show.
        assertEquals("[onReceiveAd]", interstitialListener());
        AppActivity.showADGInterstitial();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        AppActivity.showADGInterstitial();
        // A second show while the first dialog is open opens no new dialog.
        assertEquals(shown, ShadowDialog.getLatestDialog());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        shown.dismiss();
        idle();
        // Closing the dialog reports onCloseInterstitial and then loads again, which logs another
        // onReceiveAd ready for the next show.
        assertEquals("[onReceiveAd, onCloseInterstitial, onReceiveAd]", interstitialListener());
    }

    @Test
    public void localNotificationScheduledPostedAndCancelled() throws Exception {
        // Taken before the call so the trigger time can be bounded: 60 seconds becomes 60000 ms
        // after the call, so it lies between before plus 60000 and now plus 60000.
        long before = System.currentTimeMillis();
        AppActivity.showLocalNotification("A present", 60, 7);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // RTC_WAKEUP, a wall-clock alarm that wakes the device.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertTrue(alarm.triggerAtTime >= before + 60000 && alarm.triggerAtTime <= System.currentTimeMillis() + 60000);

        // Sending the alarm's PendingIntent does what the alarm would do when it fires; after
        // idle, notification 7 has to be posted with the given text.
        alarm.operation.send();
        idle();
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getNotification(7);
        assertEquals("A present", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        // Tapping the notification has to open AppActivity.
        assertEquals(AppActivity.class.getName(), opens.getComponent().getClassName());

        AppActivity.cancelLocalNotification(7);
        // Cancelling with the same id removes the scheduled alarm.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void screenTrackingReachesTheThreeServices() throws Exception {
        AppActivity.sendScreenTracking("title");
        // One screen call reaches Analytics as a screenview and Firebase as select_content.
        assertEquals("[send YOUR_GA_TRACKING_ID screen=title {type=screenview}]", logs("Tracker").toString());
        assertEquals("[logEvent select_content item_id=title]", logs("FirebaseAnalytics").toString());
        List<JSONObject> log = MobileInsightTest.eventLog(activity);
        // The last record is taken because records written earlier, such as the start from setup,
        // come first.
        JSONObject event = log.get(log.size() - 1);
        assertEquals("custom_event1", event.getString("name"));
        // MobileInsight gets a custom_event1 whose only field is key1, holding the screen title.
        assertEquals("{\"key1\":\"title\"}", event.getJSONObject("fields").toString());
    }

    @Test
    public void eventTrackingReachesTheThreeServices() throws Exception {
        AppActivity.sendEventTracking("stage", "clear", "3", 120);
        // Category stage, action clear, label 3 and value 120 all reach Analytics.
        assertTrue(logs("Tracker").get(0).endsWith(" {type=event, category=stage, action=clear, label=3, value=120}"));
        String firebase = logs("FirebaseAnalytics").get(0);
        for (String param : new String[] {"item_id=stage", "item_name=clear", "item_category=3", "value=120"}) {
            assertTrue(firebase, firebase.contains(param));
        }
        List<JSONObject> log = MobileInsightTest.eventLog(activity);
        // The MobileInsight record keeps only the three strings as key1 to key3, in that order;
        // the value 120 is not among its fields.
        assertEquals("{\"key1\":\"stage\",\"key2\":\"clear\",\"key3\":\"3\"}",
                log.get(log.size() - 1).getJSONObject("fields").toString());
    }

    @Test
    public void twitterShareWithAnAssetImageOrTextOnly() {
        AppActivity.shareTwitter("Cleared!", "https://example.com", "share.png");
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.twitter.android", share.getPackage());
        // Text and URL are joined with one space.
        assertEquals("Cleared! https://example.com", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("image/png", share.getType());
        File image = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // The image named in the call is shared as a file stream, and that file has to be 79 bytes
        // long.
        assertEquals(79, image.length());

        // An empty image name and a name that cannot be found both fall back to a text-only share
        // with no stream.
        AppActivity.shareTwitter("Cleared!", "https://example.com", "");
        AppActivity.shareTwitter("Cleared!", "https://example.com", "missing.png");
        for (int i = 0; i < 2; i++) {
            Intent text = nextStarted();
            assertEquals("text/plain", text.getType());
            assertFalse(text.hasExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void twitterShareFallsBackToTheStoreWhenTheAppIsMissing() {
        onlyResolves("market://details?id=com.twitter.android");
        AppActivity.shareTwitter("Cleared!", "https://example.com", null);
        // With the Twitter app unresolvable, the share opens the store page for the app instead.
        assertEquals("market://details?id=com.twitter.android", nextStarted().getDataString());
    }

    @Test
    public void facebookShareAndItsFallbackToTheWebStore() {
        AppActivity.shareFaceBook("https://example.com");
        Intent share = nextStarted();
        assertEquals("com.facebook.katana", share.getPackage());
        // The Facebook share sends the URL as plain EXTRA_TEXT to the app's package.
        assertEquals("https://example.com", share.getStringExtra(Intent.EXTRA_TEXT));

        onlyResolves("https://play.google.com/store/apps/details?id=com.facebook.katana");
        AppActivity.shareFaceBook("https://example.com");
        // With the Facebook app unresolvable, it opens the web store page for the app.
        assertEquals("https://play.google.com/store/apps/details?id=com.facebook.katana", nextStarted().getDataString());
    }

    @Test
    public void selfAdWallOpensTheUrlAndOnlyLogsAFailure() {
        AppActivity.showSelfAdWall("https://example.com/apps");
        Intent wall = nextStarted();
        assertEquals(Intent.ACTION_VIEW, wall.getAction());
        // The wall opens its URL with a view intent.
        assertEquals("https://example.com/apps", wall.getDataString());

        shadowOf(activity.getApplication()).checkActivities(true);
        AppActivity.showSelfAdWall("https://example.com/apps");
        // Once nothing resolves, the start fails, no intent is recorded and no exception reaches
        // the test.
        assertNull(nextStarted());
    }

    @Test
    public void bannerWidthAndVersionName() {
        // The banner width is expected to be 320, and the version name comes from the test build
        // as 1.0.
        assertEquals(320, AppActivity.getBannerWidth());
        assertEquals("1.0", AppActivity.getVersionName(activity));
    }

    @Test
    public void playGamesSignInThenRankingWithItsThreeLeaderboards() {
        // 0 means signed out.
        assertEquals(0, AppActivity.GPGisSignIn());
        // Signed out, nothing is submitted and the first call only starts sign-in.
        AppActivity.GPGRankingSubmit(9000, 90, 90);
        // While signed out, ranking shows no dialog; after idle, sign-in has completed and the
        // status becomes 1.
        AppActivity.GPGRanking(5000, 50, 70);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        idle();
        assertEquals(1, AppActivity.GPGisSignIn());

        AppActivity.GPGRanking(100, 3, 7);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive, negative and neutral buttons map in turn to the score, stage and
        // break-count leaderboards.
        int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
        String[] leaderboards = {"YOUR_SCORE_LEADERBOARD_ID", "YOUR_STAGE_LEADERBOARD_ID", "YOUR_BREAKCOUNT_LEADERBOARD_ID"};
        long[] scores = {100, 3, 7};
        for (int i = 0; i < 3; i++) {
            dialog.getButton(buttons[i]).performClick();
            idle();
            Intent board = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(leaderboards[i], board.getStringExtra("leaderboard_id"));
            // Each board opens with the score that the signed-in GPGRanking call passed, so 100, 3
            // and 7, while the values given before sign-in never appear.
            assertEquals(scores[i], board.getLongExtra("score", -1));
        }
    }

    @Test
    public void playGamesAchievementsNeedSignInThenUnlock() {
        AppActivity.GPGAhievements();
        // Before sign-in, the achievements call starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        AppActivity.GPGSignIn();
        idle();
        // Kind 1 is unlocked after sign-in has completed.
        AppActivity.GPGAhievementsUnlock(1);
        AppActivity.GPGAhievements();
        Intent achievements = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The game's unlock kinds all unlock the id that AppActivity leaves empty.
        assertEquals(Collections.singletonList(""), achievements.getStringArrayListExtra("unlocked"));
    }
}
