package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Play Games' sign-in helper: a sign-in the user starts succeeds on the main looper.
 * No account or server is involved.
 */
public class GameHelper {

    public static final int CLIENT_GAMES = 1;

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    private final GoogleApiClient apiClient = new GoogleApiClient();
    private GameHelperListener listener;
    private boolean signedIn;

    /**
     * Both arguments ignored.
     */
    public GameHelper(Activity activity, int clientsToUse) {
    }

    public void setup(GameHelperListener listener) {
        this.listener = listener;
    }

    public void beginUserInitiatedSignIn() {
        Log.d("GameHelper", "beginUserInitiatedSignIn");
        // Always succeeds, so onSignInFailed is never called; the real helper connects and can
        // fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            signedIn = true;
            listener.onSignInSucceeded();
        });
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        Log.d("GameHelper", "onActivityResult " + requestCode + " " + responseCode);
    }
}
