package com.socdm.d.adgeneration.interstitial;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;

/**
 * Stand-in for ADG's interstitial: preloading makes it ready, and showing puts up a plain
 * full-screen dialog in place of the ad, whose closing tells the listener. No ad network is
 * contacted.
 */
public class ADGInterstitial {

    private final Context context;
    private String locationId;
    private int backgroundType;
    private int closeButtonType;
    private ADGInterstitialListener listener;
    private boolean ready;

    public ADGInterstitial(Context context) {
        this.context = context;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setBackgroundType(int backgroundType) {
        this.backgroundType = backgroundType;
    }

    public void setCloseButtonType(int closeButtonType) {
        this.closeButtonType = closeButtonType;
    }

    public void setAdListener(ADGInterstitialListener listener) {
        this.listener = listener;
    }

    public void preload() {
        Log.d("ADGInterstitial", "preload " + locationId);
        ready = true;
        // Calls onReceiveAd synchronously before preload returns, unlike ADG, which fetches over
        // the network and reports later.
        listener.onReceiveAd();
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView ad = new TextView(context);
        ad.setText("ADG " + locationId);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> listener.onCloseInterstitial());
        dialog.show();
        Log.d("ADGInterstitial", "show " + locationId + " background=" + backgroundType + " closeButton=" + closeButtonType);
    }
}
