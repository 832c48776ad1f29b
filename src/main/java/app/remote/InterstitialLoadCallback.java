/*
 * Keeps the shared static MultiHandler.interstitialAd in step with load results. A failure clears
 * any older ad.
 */
package app.remote;

import adload.AdLoadListener;

import adsdk.LoadFailure;

import app.adapter.MultiHandler;

import interstitial.InterstitialHandle;

public final class InterstitialLoadCallback extends AdLoadListener {

    // overrides

    @Override
    public void onAdLoadFailed(LoadFailure loadAdError) {
        MultiHandler.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(Object interstitialAd) {
        // The cast throws ClassCastException if the loader delivers a different type.
        MultiHandler.interstitialAd = (InterstitialHandle) interstitialAd;
    }
}
