// Stand-in for the ads SDK's FullScreenContentCallback: the events of a shown full-screen ad (none is ever shown).
package app.adapter;

import adsdk.AdFailure;

public class FullScreenCallback {
    public final int kind;

    public FullScreenCallback(int kind) {
        this.kind = kind;
    }

    public void onAdFailedToShow(AdFailure error) {
    }

    public void onAdDismissed() {
    }

    public void onAdShowed() {
    }
}
