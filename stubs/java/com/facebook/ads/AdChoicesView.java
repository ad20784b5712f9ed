package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for Audience Network's AdChoices mark: a small text view. */
public class AdChoicesView extends TextView {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        // Ignores both arguments; Audience Network's view draws the ad's AdChoices icon.
        super(context);
        setText("AdChoices");
    }
}
