package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for Audience Network's media view: a FrameLayout that holds the ad it shows. */
public class MediaView extends FrameLayout {

    private NativeAd nativeAd;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Only stored; Audience Network's MediaView displays the ad's media.
        this.nativeAd = nativeAd;
    }
}
