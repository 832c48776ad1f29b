/*
 * Shows an app open ad when the process comes to the foreground. It registers itself for activity
 * callbacks, which track the last started activity, and as a process lifecycle observer, whose
 * onStart tries to show the ad. The static adManager's isShowing flag gates both: while it is
 * true, the stored activity is not replaced and onStart returns early. A stored "purchased"
 * preference sets the flag at startup, so onStart skips the ad from the first foreground.
 */
package com.bratevio.irRemote.irblaster.tvremote;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.rd;

import app.adapter.TaggedHolder;

import app.remote.AppOpenAdCallback;
import app.remote.AppOpenAdManager;

import prefs.PreferenceHelper;

public class backupAppclass extends Application implements Application.ActivityLifecycleCallbacks,
        DefaultLifecycleObserver
{
    public Activity       currentActivity;

    public static AppOpenAdManager adManager;

    @Override public final void onCreate(LifecycleOwner owner) {
    }

    @Override public final void onActivityStarted(Activity activity) {
        // While isShowing is true, the previously stored activity is kept.
        if (!adManager.isShowing)
        {
            currentActivity = activity;
        }
    }

    @Override public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        adManager = new AppOpenAdManager(this);
        // A recorded purchase keeps the app open ad from being shown
        if (PreferenceHelper.getPreferences(this).getString("purchased",null) != null) adManager.isShowing = true;
    }

    @Override public final void onResume(LifecycleOwner owner) {
    }

    /**
     * ProcessLifecycleOwner calls this when the app's first activity starts, so it runs once per
     * return to the foreground.
     */
    @Override public final void onStart(LifecycleOwner owner) {
        AppOpenAdManager adManager = backupAppclass.adManager;
        Activity activity = currentActivity;
        TaggedHolder TaggedHolder = new TaggedHolder(26, adManager);
        if (adManager.isShowing)
        {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }
        if (!adManager.isAdAvailable())
        {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // With no ad ready, a load is requested only if the ad cache allows requests, and
            // nothing is shown this time.
            if (adManager.adCache.canRequestAds()) adManager.loadAd(adManager.app.currentActivity);
            return;
        }
        Log.d("AppOpenAdManager", "Will show ad.");
        rd rdVar = adManager.appOpenAd;
        // The callback is attached before isShowing is set and the ad is shown, so a second
        // onStart during the show returns early.
        AppOpenAdCallback release2 = new AppOpenAdCallback(adManager, TaggedHolder, activity);
        rdVar.b.j = release2;
        adManager.isShowing = true;
        rdVar.c(activity);
    }

    @Override public final void onPause(LifecycleOwner owner) {
    }

    @Override public final void onDestroy(LifecycleOwner owner) {
    }

    @Override public final void onStop(LifecycleOwner owner) {
    }

    @Override public final void onTerminate() {
        super.onTerminate();
    }

    @Override public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override public final void onActivityDestroyed(Activity activity) {
    }

    @Override public final void onActivityPaused(Activity activity) {
    }

    @Override public final void onActivityResumed(Activity activity) {
    }

    @Override public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override public final void onActivityStopped(Activity activity) {
    }

}
