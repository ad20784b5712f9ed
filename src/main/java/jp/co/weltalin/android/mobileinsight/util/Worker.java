/*
 * Gives the SDK a background queue: TrackingController posts its event-log writes here so they
 * leave the calling thread.
 */
package jp.co.weltalin.android.mobileinsight.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The SDK's one worker thread: runs tasks in the order they are posted. */
public final class Worker {
    private static final Executor WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "MobileInsight");
        // Daemon, so an idle worker does not keep the JVM from exiting.
        t.setDaemon(true);
        return t;
    });

    private Worker() {
    }

    public static void post(Runnable r) {
        WORKER.execute(r);
    }
}
