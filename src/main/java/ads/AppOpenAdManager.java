package ads;

import android.app.Activity;
import android.content.Context;

import com.bratevio.irRemote.irblaster.tvremote.App_Utilities.ir_utils.TVRemote_Application;
import com.bratevio.irRemote.irblaster.tvremote.R;
import com.google.android.gms.internal.ads.rd;

import java.util.Date;

import adsdk.AdRequestData;
import adsdk.RequestBuilder;

import callbacks.AdLoadCallback;

import core.AppHelper;

/**
 * TVRemote_Application's app-open ad manager (the same job as app.remote.AppOpenAdManager):
 * holds one loaded ad for at most four hours and loads one when asked.
 */
public class AppOpenAdManager {
    public final AppHelper adRequestChecker;
    public final TVRemote_Application application;
    public rd appOpenAd;
    public boolean isLoadingAd;
    public boolean isShowingAd;
    public long loadTime;

    public AppOpenAdManager(TVRemote_Application application) {
        this.application = application;
        // One AppHelper is shared: it is created only when none exists yet.
        Context ctx = application.getApplicationContext();
        if (AppHelper.instance == null) {
            AppHelper.instance = new AppHelper(ctx);
        }
        adRequestChecker = AppHelper.instance;
    }

    /**
     * 4 × 3,600,000 ms = 14,400,000 ms, four hours; an older ad counts as unavailable.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && (new Date().getTime() - loadTime < (4 * 3600000));
    }

    public void loadAd(Activity activity) {
        // Skips while a load is running or a fresh ad is held, so at most one load runs.
        if (!isLoadingAd && !isAdAvailable()) {
            isLoadingAd = true;
            rd.a(activity, activity.getResources().getString(R.string.id_apopen), new AdRequestData(new RequestBuilder()), new AdLoadCallback(3, this));
        }
    }
}
