// Stand-in for the ads SDK's FullScreenContentCallback: the events of a shown full-screen ad (none is ever shown).
package app.adapter;

import adsdk.AdFailure;

public class FullScreenCallback {
    public FullScreenCallback(int kind) {
    }

    public void onAdFailedToShow(AdFailure error) {
    }

    public void onAdDismissed() {
    }

    public void onAdShowed() {
    }
}
