/*
 * Logs SDK errors and their throwables under the MobileInsight tag only after setShow(true); while
 * it is off, errors are dropped without a trace.
 */
package jp.co.weltalin.android.mobileinsight.util;

import android.util.Log;

/** The SDK's log, off by default. */
public final class SdkLog {
    private static volatile boolean on;

    private SdkLog() {
    }

    public static void setShow(boolean show) {
        on = show;
    }

    public static void error(String message, Throwable t) {
        if (on) {
            Log.e("MobileInsight", message, t);
        }
    }
}
