package app.remote;

import adsdk.AdFailure;

import app.adapter.FullScreenCallback;
import app.adapter.MultiHandler;

/**
 * The interstitial's full-screen callback: once the ad is dismissed or fails to show, the shown
 * ad is dropped and the caller's next step runs.
 */
public class InterstitialCallback extends FullScreenCallback {
    public final ConnectCallback callback;

    public InterstitialCallback(MultiHandler handler, ConnectCallback callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public void onAdDismissed() {
        // The static ad slot is cleared before onFinished runs, so the next step sees no loaded
        // ad. A failure to show ends the same way.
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
