package core;

import android.content.Context;

import app.remote.ConnectCallback;

import prefs.AdProvider;
import prefs.AdSession;
import prefs.AppConfig;

/**
 * The consent gate for app-open ads (one shared instance built from a Context), and, built as
 * (kind, target), the step after an interstitial on the Android TV remote.
 */
public class AppHelper implements ConnectCallback {
    public static AppHelper instance;

    public Context context;

    public AppHelper(Context context) {
        this.context = context;
    }

    /**
     * Neither argument is kept and context stays null, so canRequestAds needs an instance built
     * from a Context.
     */
    public AppHelper(int kind, Object target) {
    }

    /**
     * True when the consent information allows ad requests.
     */
    public boolean canRequestAds() {
        AdSession session = (AdSession) ((AdProvider) AppConfig.get(context).adProvider).createSession();
        return session.isLoaded();
    }

    public boolean shouldLoadAds() {
        return canRequestAds();
    }

    /**
     * Kind 23: after the interstitial the Android TV remote stays on screen, nothing else opens.
     */
    @Override
    public void onFinished() {
    }
}
