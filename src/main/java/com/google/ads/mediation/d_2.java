package com.google.ads.mediation;

import adsdk.AdFailure;

import app.adapter.FullScreenCallback;
import app.adapter.MultiHandler;
import app.remote.ConnectCallback;

/**
 * The interstitial's full-screen callback: once the ad is dismissed or fails to show, the shown
 * ad is dropped and the caller's next step runs. App code, not the mediation SDK.
 */
public class d_2 extends FullScreenCallback {
    public final ConnectCallback callback;

    public d_2(MultiHandler handler, ConnectCallback callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public void onAdDismissed() {
        MultiHandler.interstitialAd = null;
        callback.onFinished();
    }

    @Override
    public void onAdFailedToShow(AdFailure adError) {
        MultiHandler.interstitialAd = null;
        callback.onFinished();
    }

    @Override
    public void onAdShowed() {
    }
}
