package com.socdm.d.adgeneration;

/** Stand-in for ADG's listener; onReceiveAd(Object) receives a native ad. */
public abstract class ADGListener {

    public abstract void onReceiveAd();

    public void onReceiveAd(Object nativeAd) {
    }
}
