/*
 * Handles a result for the main activity: it logs the result when one is given, then makes the
 * i2_2 call at most once, guarded by the activity's adRequested flag.
 */
package app.remote;

import android.util.Log;

import com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb;

import e4.i2_2;

public final class AdLoadHandler {

    public final MainUIActivitywithDb activity;

    public AdLoadHandler(MainUIActivitywithDb activity) {
        this.activity = activity;
    }

    public final void handleResult(b3.f_2 billingResult) {
        MainUIActivitywithDb activity = this.activity;
        if (billingResult != null) {
            int i = MainUIActivitywithDb.DEFAULT_STATE;
            activity.getClass();
            // The message is b and c joined by a colon and a space. A null result skips only this
            // log, not the step below.
            Log.w("ObtaRa.RemotePrfrncs", String.format("%s: %s", Integer.valueOf(billingResult.b), billingResult.c));
        }
        // When adSession.a() is false the flag is left untouched, so a later call can still get
        // through. Otherwise getAndSet(true) returns the old value while setting true, so only the
        // first call that finds it false reaches i2_2.
        if (activity.adSession.a() && !activity.adRequested.getAndSet(true)) {
            i2_2.c().d(activity, null);
        }
    }
}
