package jp.tjkapp.adfurikun.moviereward.cocos2dx;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the movie-reward SDK's bridge: logs each lifecycle state it is handed. */
public class AdfurikunActivityBridge {

    private final Activity activity;

    public AdfurikunActivityBridge(Activity activity) {
        this.activity = activity;
    }

    private void log(String state) {
        Log.d("AdfurikunActivityBridge", state + " " + activity.getLocalClassName());
    }

    public void onStart() {
        log("onStart");
    }

    public void onResume() {
        log("onResume");
    }

    public void onPause() {
        log("onPause");
    }

    public void onStop() {
        log("onStop");
    }

    public void onDestroy() {
        log("onDestroy");
    }
}
