package com.socdm.d.adgeneration.utils;

import android.content.res.Resources;

/** Stand-in for ADG's display helper. */
public class DisplayUtils {

    /** Converts dp to px by the display's density. */
    public static int getPixels(Resources resources, int dp) {
        return Math.round(dp * resources.getDisplayMetrics().density);
    }
}
