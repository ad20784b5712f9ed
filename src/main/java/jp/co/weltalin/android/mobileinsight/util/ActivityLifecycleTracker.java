/*
 * Connects tracking to an application's activity lifecycle. Once registered, every activity resume
 * makes TrackingController post a start record with the app id, and every pause posts a finish
 * record. The other lifecycle callbacks are left empty and record nothing.
 */
package jp.co.weltalin.android.mobileinsight.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import jp.co.weltalin.android.mobileinsight.controller.TrackingController;

/** Starts tracking when an activity resumes and finishes it when the activity pauses. */
public final class ActivityLifecycleTracker {
    private ActivityLifecycleTracker() {
    }

    /**
     * Each call adds another callback, so registering twice writes every start and finish record
     * twice.
     */
    public static void register(Application application, final String appId, final String appSecret) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // When one activity replaces another, the old one pauses before the new one
                // resumes, so the log shows finish and then start.
                TrackingController.start(activity, appId, appSecret);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                TrackingController.finish(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
