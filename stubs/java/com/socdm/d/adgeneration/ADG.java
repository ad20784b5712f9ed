package com.socdm.d.adgeneration;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.socdm.d.adgeneration.utils.DisplayUtils;

/**
 * Stand-in for an ADG ad frame: a FrameLayout of its frame size in dp. Starting it tells the
 * listener that an ad was received; a native ad view handed back is shown in the frame. No ad
 * network is contacted.
 */
public class ADG extends FrameLayout {

    /** A frame size in dp; FREE takes any size through setSize. */
    public static class AdFrameSize {
        public static final AdFrameSize FREE = new AdFrameSize(0, 0);

        final int width;
        final int height;

        private AdFrameSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public AdFrameSize setSize(int width, int height) {
            return new AdFrameSize(width, height);
        }
    }

    private String locationId;
    private AdFrameSize frameSize = AdFrameSize.FREE;
    private ADGListener listener;
    private boolean reloadWithVisibilityChanged;
    private boolean fillerRetry;
    /**
     * These flags are only echoed in the start log; in ADG they control reloading and retries.
     */
    private boolean preLoad;

    public ADG(Context context) {
        super(context);
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setAdFrameSize(AdFrameSize frameSize) {
        this.frameSize = frameSize;
    }

    public void setAdListener(ADGListener listener) {
        this.listener = listener;
    }

    public void setReloadWithVisibilityChanged(boolean reloadWithVisibilityChanged) {
        this.reloadWithVisibilityChanged = reloadWithVisibilityChanged;
    }

    public void setFillerRetry(boolean fillerRetry) {
        this.fillerRetry = fillerRetry;
    }

    public void setPreLoad(boolean preLoad) {
        this.preLoad = preLoad;
    }

    public void start() {
        Log.d("ADG", "start " + locationId + " " + frameSize.width + "x" + frameSize.height
                + " reload=" + reloadWithVisibilityChanged + " fillerRetry=" + fillerRetry + " preLoad=" + preLoad);
        // Always reports success at once, on the caller's thread; ADG loads an ad first and can
        // call onFailedToReceiveAd instead.
        listener.onReceiveAd();
    }

    public void pause() {
        Log.d("ADG", "pause " + locationId);
    }

    public void addMediationNativeAdView(View view) {
        removeAllViews();
        addView(view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(DisplayUtils.getPixels(getResources(), frameSize.width), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(DisplayUtils.getPixels(getResources(), frameSize.height), MeasureSpec.EXACTLY));
    }
}
