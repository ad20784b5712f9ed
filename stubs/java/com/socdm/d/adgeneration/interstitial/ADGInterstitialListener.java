package com.socdm.d.adgeneration.interstitial;

import com.socdm.d.adgeneration.ADGConsts;

/** Stand-in for ADG's interstitial listener. */
public interface ADGInterstitialListener {

    void onReceiveAd();

    void onFailedToReceiveAd(ADGConsts.ADGErrorCode errorCode);

    void onCloseInterstitial();

    void onOpenUrl();
}
