/*
 * Turns tracking calls into event-log records. Start and finish are posted to the single Worker
 * thread and written there in the order they are called. addEvent writes on whatever thread calls
 * it. Every failure is caught and handed to SdkLog, so callers never see an exception.
 */
package jp.co.weltalin.android.mobileinsight.controller;

import android.content.Context;

import jp.co.weltalin.android.mobileinsight.defaultevent.MIDefaultEvent;
import jp.co.weltalin.android.mobileinsight.model.eventLog.EventLog;
import jp.co.weltalin.android.mobileinsight.util.SdkLog;
import jp.co.weltalin.android.mobileinsight.util.Worker;
import org.json.JSONObject;

/** Records tracking start, finish and events in the event log. */
public final class TrackingController {
    private TrackingController() {
    }

    public static void start(Context context, String appId, String appSecret) {
        Worker.post(() -> {
            try {
                // Before EventLog adds the user and time, the record is
                // {"name":"start","appId":...}.
                EventLog.write(context, new JSONObject().put("name", "start").put("appId", appId));
            } catch (Exception e) {
                SdkLog.error("TrackingStart error.", e);
            }
        });
    }

    public static void finish(Context context) {
        Worker.post(() -> {
            try {
                EventLog.write(context, new JSONObject().put("name", "finish"));
            } catch (Exception e) {
                SdkLog.error("TrackingFinish error.", e);
            }
        });
    }

    /** Called on the worker thread already, so it writes directly. */
    public static void addEvent(Context context, String appId, String appSecret, MIDefaultEvent event) {
        try {
            // The event's own {"name", "fields"} object gets appId added at top level, next to
            // name.
            EventLog.write(context, event.toJson().put("appId", appId));
        } catch (Exception e) {
            SdkLog.error("AddEvent error.", e);
        }
    }
}
