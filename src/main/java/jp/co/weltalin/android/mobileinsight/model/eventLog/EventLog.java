/*
 * Appends each event record as one JSON line to a file in the app's private files directory.
 * Before writing, it stamps each record with the time and, when user data is set, with that data.
 */
package jp.co.weltalin.android.mobileinsight.model.eventLog;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import jp.co.weltalin.android.mobileinsight.MIUserData;
import jp.co.weltalin.android.mobileinsight.util.SdkLog;
import org.json.JSONException;
import org.json.JSONObject;

/** The current user data and the local event log: one JSON record a line, never sent anywhere. */
public final class EventLog {
    public static final String FILE = "mobileinsight_events.log";
    /**
     * Volatile, so a user set or cleared on one thread is seen by the worker thread that writes.
     */
    private static volatile MIUserData user;

    private EventLog() {
    }

    public static void setUserData(MIUserData userData) {
        user = userData;
    }

    public static void clearUserData() {
        user = null;
    }

    /**
     * Synchronized, so concurrent writers append whole lines one after another; the file is opened
     * in append mode and closed after each record.
     */
    public static synchronized void write(Context context, JSONObject record) {
        File file = new File(context.getFilesDir(), FILE);
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8")) {
            // Read once into a local, so a clearUserData on another thread cannot change it
            // between the check and its use.
            MIUserData u = user;
            if (u != null) {
                record.put("user", u.toJson());
            }
            w.write(record.put("time", System.currentTimeMillis()) + "\n");
        } catch (IOException | JSONException e) {
            SdkLog.error("EventLog write error.", e);
        }
    }
}
