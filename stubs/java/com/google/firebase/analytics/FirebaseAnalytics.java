package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Stand-in for Firebase Analytics: logs each event and its parameters. Nothing is sent. */
public class FirebaseAnalytics {

    public static class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String VALUE = "value";
    }

    public static class Event {
        public static final String SELECT_CONTENT = "select_content";
    }

    public static FirebaseAnalytics getInstance(Context context) {
        // Fresh instance each call; Firebase returns a singleton.
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder line = new StringBuilder("logEvent " + name);
        // A null bundle throws here, though Firebase accepts null.
        for (String key : params.keySet()) {
            line.append(' ').append(key).append('=').append(params.get(key));
        }
        Log.d("FirebaseAnalytics", line.toString());
    }
}
