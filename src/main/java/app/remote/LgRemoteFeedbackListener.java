package app.remote;

import android.view.View;

import com.bratevio.irRemote.irblaster.tvremote.Lg_Wifi_Remote_Activity;

/**
 * The media row: every action gives the same 50 ms vibration and sends its command. SSAP has no
 * previous/next, so those send the remote's rewind and fast-forward keys.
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
                activity.lg.request("ssap://media.controls/rewind", null);
                return;

            case 1:
                activity.vibrator.vibrate(50);
                activity.lg.request("ssap://media.controls/fastForward", null);
                return;

            case 2:
                activity.vibrator.vibrate(50);
                activity.lg.button("REWIND");
                return;

            case 3:
                activity.vibrator.vibrate(50);
                activity.lg.button("FASTFORWARD");
                return;

            default:
                activity.vibrator.vibrate(50);
        }
    }
}
