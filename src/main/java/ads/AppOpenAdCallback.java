package ads;

import android.app.Activity;
import android.util.Log;

import adsdk.AdFailure;

import app.adapter.FullScreenCallback;
import app.adapter.TaggedHolder;

/**
 * The full-screen callback of a shown app-open ad (TVRemote_Application): when it ends, the ad
 * is dropped and the next one is loaded if consent allows.
 */
public class AppOpenAdCallback extends FullScreenCallback {
    public final AppOpenAdManager manager;
    public final Activity activity;

    public AppOpenAdCallback(AppOpenAdManager manager, TaggedHolder callback, Activity activity) {
        super(3);
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToShow(AdFailure adError) {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.message);
        // A new ad is loaded only when consent allows requests.
        if (manager.adRequestChecker.canRequestAds()) {
            manager.loadAd(activity);
        }
    }

    @Override
    public void onAdDismissed() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        if (manager.adRequestChecker.canRequestAds()) {
            manager.loadAd(activity);
        }
    }

    @Override
    public void onAdShowed() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
