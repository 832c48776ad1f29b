/*
 * Full-screen callback for an app open ad that keeps AppOpenAdManager's state in step with the
 * ad's lifecycle. When the ad fails to show or is dismissed, it clears the manager's ad reference
 * and showing flag, logs the event, and asks the manager to load a fresh ad if adCache allows
 * loading. A successful show is only logged.
 */
package app.remote;

import android.app.Activity;
import android.util.Log;

import adsdk.AdFailure;

import app.adapter.FullScreenCallback;
import app.adapter.TaggedHolder;

public final class AppOpenAdCallback extends FullScreenCallback {
    public final AppOpenAdManager manager;
    public final TaggedHolder callback;
    public final Activity activity;

    public AppOpenAdCallback(AppOpenAdManager manager, TaggedHolder callback, Activity activity){
        super(3);
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    // overrides

    @Override
    public void onAdFailedToShow(AdFailure adError) {
        // called when fullscreen content failed to show.
        manager.appOpenAd = null;
        // The flag is reset so a later show attempt is not blocked by a failed one.
        manager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + (String) adError.message);
        callback.getClass(); // null check
        // loadAd itself skips the request if a load is already in progress or an unexpired ad is
        // present.
        if(manager.adCache.shouldLoadAds()){
            manager.loadAd(activity);
        }
    }

    @Override
    public void onAdDismissed() {
        // set the reference to null so isAdAvailable() returns false.
        manager.appOpenAd = null;
        manager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        callback.getClass(); // null check
        if(manager.adCache.shouldLoadAds()){
            manager.loadAd(activity);
        }
    }

    @Override
    public void onAdShowed() {
        // State is cleared only when the ad fails to show or is dismissed, not here.
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
