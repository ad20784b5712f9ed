package com.facebook.ads;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for Audience Network's native ad: the content that the network hands to ADG's
 * listener. Here the caller plays the network and gives the content.
 */
public class NativeAd {

    public static class Image {
        private final String url;

        public Image(String url) {
            this.url = url;
        }
    }

    private final Image adIcon;
    private final String adTitle;
    private final String adBody;
    private final String adSocialContext;
    private final String adCallToAction;
    private View registeredView;

    /**
     * Audience Network's NativeAd takes a context and placement ID and loads its content; here the
     * caller supplies it.
     */
    public NativeAd(Image adIcon, String adTitle, String adBody, String adSocialContext, String adCallToAction) {
        this.adIcon = adIcon;
        this.adTitle = adTitle;
        this.adBody = adBody;
        this.adSocialContext = adSocialContext;
        this.adCallToAction = adCallToAction;
    }

    public Image getAdIcon() {
        return adIcon;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdBody() {
        return adBody;
    }

    public String getAdSocialContext() {
        return adSocialContext;
    }

    public String getAdCallToAction() {
        return adCallToAction;
    }

    /** Clicks on the view open the ad. */
    public void registerViewForInteraction(View view) {
        registeredView = view;
        // A click only logs, unlike Audience Network, which opens the ad.
        view.setOnClickListener(v -> Log.d("NativeAd", "click " + adTitle));
    }

    /** Shows the image at the Image's uri; nothing is downloaded here. */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        imageView.setImageURI(Uri.parse(image.url));
    }
}
