package jp.co.weltalin.android.mobileinsight.util;

import android.util.Log;

/** The SDK's log, off by default. */
public final class l {
    private static volatile boolean on;

    private l() {
    }

    public static void a(boolean show) {
        on = show;
    }

    public static void b(String message, Throwable t) {
        if (on) {
            Log.e("MobileInsight", message, t);
        }
    }
}
