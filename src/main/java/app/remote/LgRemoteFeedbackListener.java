package app.remote;

import android.view.View;

import com.bratevio.irRemote.irblaster.tvremote.Lg_Wifi_Remote_Activity;

/**
 * Every action gives the same 50 ms vibration.
 */
public final class LgRemoteFeedbackListener implements View.OnClickListener {

    public final int action;
    public final Lg_Wifi_Remote_Activity activity;

    public LgRemoteFeedbackListener(Lg_Wifi_Remote_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.vibrator.vibrate(50);
                return;

            default:
                activity.vibrator.vibrate(50);
        }
    }
}
