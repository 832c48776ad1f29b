package app.remote;

import android.app.Activity;
import android.content.Context;

import adsdk.AdRequestData;
import adsdk.RequestBuilder;

import callbacks.AdLoadCallback;

import com.google.android.gms.internal.ads.rd;
import com.bratevio.irRemote.irblaster.tvremote.R;
import com.bratevio.irRemote.irblaster.tvremote.backupAppclass;

import core.AppHelper;

import java.util.Date;

/**
 * Loads app open ads and keeps track of the loaded ad.
 * **/
public final class AppOpenAdManager {

    public final AppHelper adCache;

    public final backupAppclass app;
    /**
     * Null whenever no ad is loaded, after dismissal, or after a show failure.
     */
    public rd appOpenAd;
    public boolean isLoading, isShowing;

    // records time when the ad was loaded
    // this determines whether the ad is expired or not
    public long loadTime;

    // constructor

    /**
     * Constructor.
     */
    public AppOpenAdManager(backupAppclass myApplication) {
        this.app = myApplication;
        Context ctx = myApplication.getApplicationContext();
        // Creates the shared AppHelper lazily; later managers reuse the same instance.
        if (AppHelper.instance == null) {
            AppHelper.instance = new AppHelper(ctx);
        }
        adCache = AppHelper.instance;
        appOpenAd = null;
        isLoading = false;
        isShowing = false;
        loadTime = 0;
    }

    // methods

    /*
     * check if ad exists and if it is expired
     * **/
    public boolean isAdAvailable() {
        // a loaded ad expires after four hours
        return appOpenAd != null && (new Date().getTime() - loadTime < (4 * 3600000));
    }

    /*
     * starts loading an ad unless one is loading or still available
     * **/
    public void loadAd(Activity activity) {
        // isLoading prevents a second request while one is in flight.
        if (!isLoading && !isAdAvailable()) {
            isLoading = true;
            rd.a(activity, activity.getResources().getString(R.string.id_apopen), new AdRequestData(new RequestBuilder()), new AdLoadCallback(2, this));
        }
    }
}
