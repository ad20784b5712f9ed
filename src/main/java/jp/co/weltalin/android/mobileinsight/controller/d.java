package jp.co.weltalin.android.mobileinsight.controller;

import android.content.Context;

import jp.co.weltalin.android.mobileinsight.defaultevent.MIDefaultEvent;
import jp.co.weltalin.android.mobileinsight.model.eventLog.j;
import jp.co.weltalin.android.mobileinsight.util.l;
import jp.co.weltalin.android.mobileinsight.util.n;
import org.json.JSONObject;

/** Records tracking start, finish and events in the event log. */
public final class d {
    private d() {
    }

    public static void a(Context context, String appId, String appSecret) {
        n.b(() -> {
            try {
                j.a(context, new JSONObject().put("name", "start").put("appId", appId));
            } catch (Exception e) {
                l.b("TrackingStart error.", e);
            }
        });
    }

    public static void a(Context context) {
        n.b(() -> {
            try {
                j.a(context, new JSONObject().put("name", "finish"));
            } catch (Exception e) {
                l.b("TrackingFinish error.", e);
            }
        });
    }

    /** Called on the worker thread already, so it writes directly. */
    public static void a(Context context, String appId, String appSecret, MIDefaultEvent event) {
        try {
            j.a(context, event.toJson().put("appId", appId));
        } catch (Exception e) {
            l.b("AddEvent error.", e);
        }
    }
}
