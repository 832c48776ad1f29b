// Stand-in for the ads SDK's InterstitialAdLoadCallback; the stand-in never calls it.
package adload;

import adsdk.LoadFailure;

public abstract class AdLoadListener {
    public abstract void onAdLoadFailed(LoadFailure error);

    public abstract void onAdLoaded(Object ad);
}
