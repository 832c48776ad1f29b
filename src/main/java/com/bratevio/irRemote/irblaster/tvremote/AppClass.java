package com.bratevio.irRemote.irblaster.tvremote;

/**
 * The Application the manifest names. backupAppclass registers the activity callbacks, the
 * process lifecycle observer and the app-open ad manager; this class adds the flags the screens
 * read and write.
 */
public class AppClass extends backupAppclass {
    /** Read after the loading-ad dialog: true lets the interstitial step (and then the pending screen) run. */
    public static boolean showAds = true;
    /** The same role as showAds, read by the Android TV remote. */
    public static boolean adsEnabled = true;
    /** Set on resume and cleared on pause by the home and brand-list screens. */
    public static boolean appInForeground;
}
