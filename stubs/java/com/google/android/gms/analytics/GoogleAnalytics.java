package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;

/**
 * Stand-in for Google Analytics: makes trackers from the tracker settings in res/xml. Nothing is
 * sent to any server.
 */
public class GoogleAnalytics {

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static GoogleAnalytics getInstance(Context context) {
        // A new instance each call; Google Analytics returns one shared instance.
        return new GoogleAnalytics(context);
    }

    /** Reads the ga_trackingId string of the given tracker settings. */
    public Tracker newTracker(int configResId) {
        String trackingId = null;
        try (XmlResourceParser parser = context.getResources().getXml(configResId)) {
            while (parser.next() != XmlResourceParser.END_DOCUMENT) {
                // Other tracker settings are ignored.
                if ("ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    trackingId = parser.nextText();
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Unreadable tracker settings", e);
        }
        return new Tracker(trackingId);
    }
}
