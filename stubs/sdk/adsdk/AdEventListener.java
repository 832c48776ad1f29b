// Stand-in for the ads SDK's AdListener: events a view ad would report; the stand-in views report none.
package adsdk;

public abstract class AdEventListener {
    public AdEventListener() {
    }

    public void onAdFailedToLoad(LoadFailure error) {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }
}
