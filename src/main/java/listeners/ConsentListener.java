package listeners;

import android.util.Log;

import com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb;

import app.remote.AdLoadHandler;

/**
 * Kind 12: the consent information of the home screen is up to date; the ads SDK starts if the
 * consent allows ad requests (AdLoadHandler, as after a dismissed consent form).
 */
public class ConsentListener implements c4.c_2 {
    public final int kind;
    public final Object target;

    public ConsentListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a() {
        // Only kind 12 acts; every other kind only logs.
        switch (kind) {
            case 12:
                // target must be the home activity, or the cast throws; null is passed as the
                // result, the same call made after a consent form closes.
                new AdLoadHandler((MainUIActivitywithDb) target).handleResult(null);
                break;
            default:
                Log.d("ConsentListener", "consent information updated");
                break;
        }
    }
}
