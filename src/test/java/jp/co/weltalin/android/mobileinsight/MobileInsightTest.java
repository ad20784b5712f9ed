/*
 * Exercises the MobileInsight SDK in Robolectric's application: each test starts from an init with
 * app-1, drives the SDK through MobileInsight or MobileInsightBinding, and reads back the JSON
 * records it appends to its event log file. eventLog first waits for a task posted to the SDK's
 * Worker, so records queued before that task are in the file when it is read.
 */
package jp.co.weltalin.android.mobileinsight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import jp.co.weltalin.android.mobileinsight.model.eventLog.EventLog;
import jp.co.weltalin.android.mobileinsight.util.Worker;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MobileInsightTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void init() {
        // Runs before each test, so every test starts with app-1; the first test relies on this to
        // show that a later valid init replaces it.
        MobileInsight.init(app, "app-1", "secret-1");
    }

    @After
    public void clearUser() {
        // Resets user data after each test so that a user set in one test cannot appear in the
        // user field of another test's records.
        MobileInsight.clearUserData();
    }

    /** Waits for the SDK's worker, then reads the event log, one record a line. */
    public static List<JSONObject> eventLog(Context context) throws Exception {
        // A countdown posted to Worker and awaited for up to five seconds; the assertion fails if
        // Worker has not run that task by then.
        CountDownLatch done = new CountDownLatch(1);
        Worker.post(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        List<JSONObject> records = new ArrayList<>();
        File file = new File(context.getFilesDir(), EventLog.FILE);
        // No file yet gives an empty list, not an error, so callers that index the last record
        // must have written one first.
        if (file.exists()) {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                records.add(new JSONObject(line));
            }
        }
        return records;
    }

    private JSONObject lastRecord() throws Exception {
        List<JSONObject> log = eventLog(app);
        return log.get(log.size() - 1);
    }

    @Test
    public void initWithFourArgumentsAndEmptyIdsThrowKeepingEarlierValues() throws Exception {
        MobileInsight.init(app, "app-2", "secret-2", "sender");
        // Two bad pairs in turn: an empty app ID, then a null secret; each must throw
        // IllegalArgumentException.
        for (String[] ids : new String[][] {{"", "secret-3"}, {"app-3", null}}) {
            try {
                MobileInsight.init(app, ids[0], ids[1]);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
        // Any event will do: its appId shows which values survived, and app-2 proves the failed
        // calls changed nothing.
        MobileInsightBinding.addStartSessionEvent(app);
        assertEquals("app-2", lastRecord().getString("appId"));
    }

    @Test
    public void lifecycleTrackingAndStartFinish() throws Exception {
        // Create, start, resume and pause of a plain activity give the first start and finish
        // records, ahead of the pair from the direct calls.
        Robolectric.buildActivity(Activity.class).setup().pause();
        MobileInsight.start(app);
        MobileInsight.finish(app);
        List<JSONObject> log = eventLog(app);
        assertEquals(4, log.size());
        String[] names = {"start", "finish", "start", "finish"};
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], log.get(i).getString("name"));
            assertTrue(log.get(i).getLong("time") > 0);
        }
        assertEquals("app-1", log.get(2).getString("appId"));
    }

    @Test
    public void everyBindingEventIsRecordedWithItsFields() throws Exception {
        // One call per binding, in the order of the names array below, so record i of the last 21
        // belongs to names[i].
        MobileInsightBinding.addStartSessionEvent(app);
        MobileInsightBinding.addViewProductEvent(app, true, "JPY", true, "top", "detail", "sword", 120.5, 2);
        MobileInsightBinding.addAddCartEvent(app, true, "JPY", true, "a", "b", "i", 1, 1);
        MobileInsightBinding.addViewBasketEvent(app, true, "JPY", true, "a", "b", "i", 1, 1);
        MobileInsightBinding.addCheckOutEvent(app, true, "JPY", true, "a", "b", "i", 1, 1);
        MobileInsightBinding.addPurchaseEvent(app, false, "gem", false, "order-9", "shop", "done", "gem-pack", 3, 10);
        MobileInsightBinding.addPaymentInfoEvent(app, true, "JPY", true, "a", "b", "i", 1, 1);
        MobileInsightBinding.addAddFavoriteEvent(app, true, "JPY", true, "a", "b", "i", 1, 1);
        MobileInsightBinding.addSearchEvent(app, "boss");
        MobileInsightBinding.addShareEvent(app, "image", "twitter", "score", 5);
        MobileInsightBinding.addReviewEvent(app, 4, "game", "app", "g1");
        MobileInsightBinding.addSignUpEvent(app, "mail", "ok", true);
        MobileInsightBinding.addLoginEvent(app, "mail", "ng", false);
        MobileInsightBinding.addInviteEvent(app, "line");
        MobileInsightBinding.addStartLevelEvent(app, "stage", 3);
        MobileInsightBinding.addEndLevelEvent(app, "stage", 80, true);
        MobileInsightBinding.addTutorialEvent(app, "t1", false);
        MobileInsightBinding.addDeepLinkEvent(app, "game://stage/3");
        MobileInsightBinding.addCustomEvent1(app, "a", "b", "c", "d");
        MobileInsightBinding.addCustomEvent2(app, "a", "b", "c", "d");
        MobileInsightBinding.addCustomEvent3(app, "e", "f", "g", "h");

        List<JSONObject> log = eventLog(app);
        // Keeps the last 21 records, one per call above, so any records written earlier do not
        // shift the indexes.
        log = log.subList(log.size() - 21, log.size());
        String[] names = {"start_session", "view_product", "add_cart", "view_basket", "check_out", "purchase",
                "payment_info", "add_favorite", "search", "share", "review", "sign_up", "login", "invite",
                "start_level", "end_level", "tutorial", "deep_link", "custom_event1", "custom_event2", "custom_event3"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], log.get(i).getString("name"));
            assertEquals("app-1", log.get(i).getString("appId"));
        }
        // Compared as a string, so key order matters: the booleans become new_customer and
        // currency.hard, the two strings in and out, and item, price and quantity the one element
        // of items.
        assertEquals("{\"new_customer\":true,\"currency\":{\"code\":\"JPY\",\"hard\":true},\"in\":\"top\",\"out\":\"detail\","
                + "\"items\":[{\"item_id\":\"sword\",\"price\":120.5,\"quantity\":2}]}", log.get(1).getString("fields"));
        // purchase takes one more string than view_product: order-9 lands in id, hard follows the
        // false given, and the last argument, 10, is the item's quantity.
        JSONObject purchase = log.get(5).getJSONObject("fields");
        assertEquals("order-9", purchase.getString("id"));
        assertFalse(purchase.getJSONObject("currency").getBoolean("hard"));
        assertEquals(10, purchase.getJSONArray("items").getJSONObject(0).getInt("quantity"));
        assertEquals("{\"content_type\":\"image\",\"method\":\"twitter\",\"content_name\":\"score\",\"content_id\":5}",
                log.get(9).getString("fields"));
        assertEquals("{\"method\":\"mail\",\"status\":\"ng\",\"success\":false}", log.get(12).getString("fields"));
        assertEquals("{\"event\":\"stage\",\"ui_achievement\":80,\"success\":true}", log.get(15).getString("fields"));
        assertEquals("game://stage/3", log.get(17).getJSONObject("fields").getString("deep_link_uri"));
        assertEquals("{\"key1\":\"e\",\"key2\":\"f\",\"key3\":\"g\",\"key4\":\"h\"}", log.get(20).getString("fields"));
    }

    @Test
    public void userDataSetReplacedAndCleared() throws Exception {
        // User data shows only on records written after it is set, so an event is recorded to read
        // it back.
        MobileInsightBinding.setUserData(app, "user-1", 1, 19900101);
        MobileInsightBinding.addInviteEvent(app, "line");
        assertEquals("{\"id\":\"user-1\",\"gender\":1,\"birth\":19900101}", lastRecord().getString("user"));
        // Setting gender alone replaces the stored user rather than merging: the next record's
        // user has gender 2 and no id or birth.
        MobileInsightBinding.setUserGender(app, 2);
        MobileInsightBinding.addInviteEvent(app, "line");
        assertEquals("{\"gender\":2}", lastRecord().getString("user"));
        // After clearing, records carry no user key at all, not an empty object.
        MobileInsight.clearUserData();
        MobileInsightBinding.addInviteEvent(app, "line");
        assertFalse(lastRecord().has("user"));
    }

    @Test
    public void installReferrerKept() {
        // An install-referrer broadcast handed straight to the SDK; its referrer extra is kept
        // unchanged under referrer in the mobileinsight preferences.
        MobileInsight.onReceive(app, new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=ad"));
        assertEquals("utm_source=ad", app.getSharedPreferences("mobileinsight", Context.MODE_PRIVATE).getString("referrer", null));
    }

    @Test
    public void openBrowserWithAndWithoutDeepLink() {
        MobileInsight.openBrowser(app);
        Intent plain = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, plain.getAction());
        assertEquals("http://localhost/mobileinsight?app_id=app-1", plain.getDataString());
        assertTrue((plain.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        MobileInsight.openBrowser(app, "game://home");
        assertEquals("http://localhost/mobileinsight?app_id=app-1&deep_link=game%3A%2F%2Fhome",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void sdkLogShownOnlyWhenSwitchedOn() {
        // With activity checking on, Robolectric throws when no activity can handle the intent,
        // which drives openBrowser into its error path.
        shadowOf(app).checkActivities(true);
        MobileInsight.openBrowser(app);
        // The SDK handles that failure itself; while the SDK log is off nothing is written under
        // the MobileInsight tag.
        assertTrue(ShadowLog.getLogsForTag("MobileInsight").isEmpty());
        MobileInsight.showSdkLog(true);
        MobileInsight.openBrowser(app);
        MobileInsight.showSdkLog(false);
        // Only the second call logged, so its message is the first entry.
        assertEquals("BrowserOpen error.", ShadowLog.getLogsForTag("MobileInsight").get(0).msg);
    }
}
