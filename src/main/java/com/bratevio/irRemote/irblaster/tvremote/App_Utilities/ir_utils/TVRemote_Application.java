/*
 * Tracks the foreground activity and shows an app open ad whenever the whole process comes to the
 * foreground. onCreate registers the object for activity and process lifecycle callbacks and
 * creates the shared static AppOpenAdManager. On each process start, onStart either does nothing,
 * loads an ad when none is ready and requests are allowed, or shows the loaded ad on the tracked
 * activity.
 */
package com.bratevio.irRemote.irblaster.tvremote.App_Utilities.ir_utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.rd;

import app.adapter.TaggedHolder;

import prefs.PreferenceHelper;

import ads.AppOpenAdCallback;
import ads.AppOpenAdManager;

public class TVRemote_Application extends Application  implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    public Activity currentActivity;
    public static AppOpenAdManager appOpenAdManager;

    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        appOpenAdManager = new AppOpenAdManager(this);

        // A stored "purchased" value sets isShowingAd for the whole process. From then on onStart
        // only logs, and onActivityStarted never updates currentActivity.
        if (PreferenceHelper.getPreferences(this).getString("purchased", null) != null) appOpenAdManager.isShowingAd = true;

    }
    @Override
    public final void onStart(LifecycleOwner owner) {
        AppOpenAdManager manager = appOpenAdManager;
        Activity activity = currentActivity;
        // Passed into the show callback together with the manager and the tracked activity.
        TaggedHolder onShowAdComplete = new TaggedHolder(21, manager);
        if (manager.isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
        } else if (!manager.isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            if (manager.adRequestChecker.canRequestAds()) {
                // Loads for the activity held by the manager's own application reference, not the
                // local copy taken above.
                manager.loadAd(manager.application.currentActivity);
            }
        } else {
            Log.d("AppOpenAdManager", "Will show ad.");
            rd appOpenAd = manager.appOpenAd;
            AppOpenAdCallback callback = new AppOpenAdCallback(manager, onShowAdComplete, activity);
            appOpenAd.b.j = callback;
            // Set before showing, so that activities started while the ad is up do not replace
            // currentActivity.
            manager.isShowingAd = true;
            appOpenAd.c(activity);
        }
    }
    @Override
    public final void onPause(LifecycleOwner owner) {

    }

    @Override
    public final void onResume(LifecycleOwner owner) {

    }

    @Override
    public final void onStop(LifecycleOwner owner) {

    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {

    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Only track the started activity while no app open ad is showing.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }

    @Override
    public final void onCreate(LifecycleOwner owner) {

    }
}
