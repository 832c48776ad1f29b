package callbacks;

import com.bratevio.irRemote.irblaster.tvremote.backupAppclass;
import com.google.android.gms.internal.ads.rd;

import java.util.Date;

import adsdk.LoadFailure;

import app.remote.AppOpenAdManager;

/**
 * The load callback of an app-open ad. Kind 2: the app's AppOpenAdManager; kind 3: the
 * ads.AppOpenAdManager copy; kind 1 (the splash screen): the loaded ad goes to the app's manager,
 * which shows it on the next return to the foreground.
 */
public class AdLoadCallback {
    public final int kind;
    public final Object target;

    public AdLoadCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onAdLoaded(rd ad) {
        switch (kind) {
            case 1: {
                // Kind 1 ignores target and uses the static manager. When none is set, the loaded
                // ad is dropped.
                AppOpenAdManager manager = backupAppclass.adManager;
                if (manager != null) {
                    manager.appOpenAd = ad;
                    manager.isLoading = false;
                    // The load time is stored in epoch milliseconds.
                    manager.loadTime = new Date().getTime();
                }
                break;
            }
            case 3: {
                ads.AppOpenAdManager manager = (ads.AppOpenAdManager) target;
                manager.appOpenAd = ad;
                manager.isLoadingAd = false;
                manager.loadTime = new Date().getTime();
                break;
            }
            // Every kind except 1 and 3, kind 2 included, lands here. A target of another type
            // throws ClassCastException.
            default: {
                AppOpenAdManager manager = (AppOpenAdManager) target;
                manager.appOpenAd = ad;
                manager.isLoading = false;
                manager.loadTime = new Date().getTime();
                break;
            }
        }
    }

    public void onAdFailedToLoad(LoadFailure error) {
        switch (kind) {
            // Kind 1 has no loading flag to clear.
            case 1:
                break;
            case 3:
                ((ads.AppOpenAdManager) target).isLoadingAd = false;
                break;
            default:
                ((AppOpenAdManager) target).isLoading = false;
                break;
        }
    }
}
