/*
 * Runnable for Android_Remote_Activity whose kind selects its work. Kind 0 dismisses the loading
 * dialog, then, when ads are enabled app-wide, shows an interstitial through the activity's ad
 * helper with a new AppHelper of type 23. Any other kind refreshes the remote view, but only while
 * the activity is in the foreground.
 */
package app.remote;

import com.bratevio.irRemote.irblaster.tvremote.Android_Remote_Activity;
import com.bratevio.irRemote.irblaster.tvremote.AppClass;

import core.AppHelper;

public final class RemoteDismissTask implements Runnable {

    public final Android_Remote_Activity activity;
    public final int kind;

    // constructors

    public RemoteDismissTask(Android_Remote_Activity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }

    // overrides

    @Override
    public final void run(){
        switch (kind){
            case 0:
                // The dialog is dismissed before the interstitial so the two do not overlap on
                // screen.
                activity.loadingDialog.dismiss();
                if (AppClass.adsEnabled) {
                    activity.adHelper.showInterstitial(activity, new AppHelper(23, activity));
                }
                break;
            default:
                // Skipping the refresh in the background avoids touching views the user cannot
                // see.
                if (activity.isInForeground) activity.remoteView.refresh();
                break;
        }
    }
}
