package dispatch;

import com.bratevio.irRemote.irblaster.tvremote.SearchAndroidRemote_Activity;

import app.remote.ConnectCallback;

/**
 * Kind 1: after the interstitial on the Android TV search screen, its pending screen opens.
 */
public class LaunchAction implements ConnectCallback {
    public final int kind;
    public final Object target;

    public LaunchAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFinished() {
        // kind is not checked, so target must be the search activity and its pendingIntent must be
        // set before the interstitial finishes.
        SearchAndroidRemote_Activity activity = (SearchAndroidRemote_Activity) target;
        activity.startActivity(activity.pendingIntent);
    }
}
