// Stand-in for the ads SDK's loaded interstitial as the load callback receives it; none is ever made.
package interstitial;

import app.interstitial.InterstitialAd;

public abstract class InterstitialHandle extends InterstitialAd {
}
