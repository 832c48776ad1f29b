// Stand-in for the ads SDK's InterstitialAd: load never delivers an ad, show does nothing.
package app.interstitial;

import android.app.Activity;
import android.content.Context;

import adload.AdLoadListener;
import app.ads.AdRequest;

public abstract class InterstitialAd {
    // No ad is requested; the listener is never called.
    public static void load(Context context, String adUnitId, AdRequest request, AdLoadListener listener) {
    }

    public void show(Activity activity) {
    }
}
