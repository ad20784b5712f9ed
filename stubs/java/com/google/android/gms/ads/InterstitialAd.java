package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

/**
 * Stand-in for AdMob's interstitial: a load completes on the main looper, and showing puts up a
 * plain full-screen dialog in place of the ad. No ad network is contacted.
 */
public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Log.d("InterstitialAd", "loadAd " + adUnitId);
        // Always succeeds; onAdFailedToLoad is never called, whereas AdMob reports failures.
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // Shows even when not loaded; AdMob shows nothing then.
        loaded = false;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView ad = new TextView(context);
        ad.setText("AdMob " + adUnitId);
        dialog.setContentView(ad);
        dialog.show();
        Log.d("InterstitialAd", "show " + adUnitId);
    }
}
