/*
 * Maps each button of the TV remote screen to an action number fixed at construction. onClick
 * sends either a key name through lg.button or an ssap URI with an optional JSON payload through
 * lg.request. Several actions read and flip state kept on the activity: playState for play and
 * pause, modeFlag for mute, and overlayShown and panelOpen for which control layouts are visible.
 * Cases 25 and 26 set visibility directly rather than deriving it from the flags, so both flags
 * and the four layouts have to be kept in step by hand.
 */
package app.remote;

import android.view.View;

import com.bratevio.irRemote.irblaster.tvremote.Lg_Wifi_Remote_Activity;
import com.bratevio.irRemote.irblaster.tvremote.R;

/**
 * Click handler for the LG remote screen; most actions give a 50 ms vibration as tap feedback and
 * send their command to the TV (activity.lg).
 */
public final class LgRemoteVibrateListener implements View.OnClickListener {

    /**
     * Values 0 to 28 have cases; any other value only vibrates.
     */
    public final int action;
    /**
     * Supplies vibrator, lg, binding, overlayPanel and the state flags that the branches read or
     * write.
     */
    public final Lg_Wifi_Remote_Activity activity;

    public LgRemoteVibrateListener(Lg_Wifi_Remote_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Actions 0 to 9 send the key named by their own digit; for example, action 7 sends
            // button("7").
            case 0:
                activity.vibrator.vibrate(50);
                activity.lg.button("0");
                return;

            case 1:
                activity.vibrator.vibrate(50);
                activity.lg.button("1");
                return;

            case 2:
                activity.vibrator.vibrate(50);
                activity.lg.button("2");
                return;

            case 3:
                activity.vibrator.vibrate(50);
                activity.lg.button("3");
                return;

            case 4:
                activity.vibrator.vibrate(50);
                activity.lg.button("4");
                return;

            case 5:
                activity.vibrator.vibrate(50);
                activity.lg.button("5");
                return;

            case 6:
                activity.vibrator.vibrate(50);
                activity.lg.button("6");
                return;

            case 7:
                activity.vibrator.vibrate(50);
                activity.lg.button("7");
                return;

            case 8:
                activity.vibrator.vibrate(50);
                activity.lg.button("8");
                return;

            case 9:
                activity.vibrator.vibrate(50);
                activity.lg.button("9");
                return;

            // Powers off with a request, not a key, and leaves the connection and the screen as
            // they are; action 27 is the one that closes.
            case 10:
                activity.vibrator.vibrate(50);
                activity.lg.request("ssap://system/turnOff", null);
                return;

            // Requests without a payload pass null; only the mute request below carries JSON.
            case 11:
                activity.vibrator.vibrate(50);
                activity.lg.request("ssap://audio/volumeUp", null);
                return;

            case 12:
                activity.vibrator.vibrate(50);
                activity.lg.request("ssap://audio/volumeDown", null);
                return;

            // Toggles the play button icon without vibrating: state 0 shows the play icon and sets
            // the state to 1, and state 1 shows pause and sets it back to 0. The icon shows what the
            // next tap does, so the tap that shows play pauses the TV.
            case 13:
                if (activity.playState == 0) {
                    activity.binding.buttonPlay.setBackgroundResource(R.drawable.ic__play);
                    activity.lg.request("ssap://media.controls/pause", null);
                    activity.playState = 1;
                } else {
                    activity.binding.buttonPlay.setBackgroundResource(R.drawable.ic__pause);
                    activity.lg.request("ssap://media.controls/play", null);
                    activity.playState = 0;
                }
                return;

            case 14:
                return;

            case 15:
                activity.vibrator.vibrate(50);
                // Flips modeFlag between 0 and 1; 1 means muted.
                activity.modeFlag = activity.modeFlag == 0 ? 1 : 0;
                // A boolean concatenated into a string prints as true or false, so modeFlag 1
                // sends {"mute":true} and 0 sends {"mute":false}.
                activity.lg.request("ssap://audio/setMute", "{\"mute\":" + (activity.modeFlag == 1) + "}");
                return;

            case 16:
                activity.vibrator.vibrate(50);
                activity.lg.request("ssap://tv/channelUp", null);
                return;

            case 17:
                activity.vibrator.vibrate(50);
                activity.lg.request("ssap://tv/channelDown", null);
                return;

            // Named keys are passed as upper-case strings, the same form the arrow and enter keys
            // use.
            case 18:
                activity.vibrator.vibrate(50);
                activity.lg.button("HOME");
                return;

            case 19:
                activity.vibrator.vibrate(50);
                activity.lg.button("BACK");
                return;

            // Actions 20 and 27 go back without vibrating; 27 (disconnect) closes the TV link first.
            case 20:
                activity.onBackPressed();
                return;

            case 21:
                activity.vibrator.vibrate(50);
                activity.lg.button("UP");
                return;

            case 22:
                activity.vibrator.vibrate(50);
                activity.lg.button("DOWN");
                return;

            case 23:
                activity.vibrator.vibrate(50);
                activity.lg.button("LEFT");
                return;

            case 24:
                activity.vibrator.vibrate(50);
                activity.lg.button("RIGHT");
                return;

            // Swaps the number pad and the cursor pad. Both branches also hide overlayPanel, reset
            // its touch state and set panelOpen to 0, so this also undoes a panel opened by action
            // 26. From overlayShown 0 it shows numbers, hides the cursor and sets 1; from 1 it
            // does the reverse and sets 0.
            case 25:
                if (activity.overlayShown == 0) {
                    activity.vibrator.vibrate(50);
                    activity.overlayPanel.setVisibility(View.INVISIBLE);
                    activity.overlayPanel.resetTouchState();
                    activity.binding.volumeLay.setVisibility(View.VISIBLE);
                    activity.binding.channelLay.setVisibility(View.VISIBLE);
                    activity.binding.cursorLay.setVisibility(View.INVISIBLE);
                    activity.binding.numberLay.setVisibility(View.VISIBLE);
                    activity.panelOpen = 0;
                    activity.overlayShown = 1;
                } else {
                    activity.vibrator.vibrate(50);
                    activity.overlayPanel.setVisibility(View.INVISIBLE);
                    activity.overlayPanel.resetTouchState();
                    activity.binding.volumeLay.setVisibility(View.VISIBLE);
                    activity.binding.channelLay.setVisibility(View.VISIBLE);
                    activity.panelOpen = 0;
                    activity.overlayShown = 0;
                    activity.binding.cursorLay.setVisibility(View.VISIBLE);
                    activity.binding.numberLay.setVisibility(View.INVISIBLE);
                }
                return;

            case 26:
                // Opening hides all four layouts before showing overlayPanel. Closing restores
                // volume, channel and cursor with numbers hidden whatever overlayShown was, and
                // leaves overlayShown unchanged.
                if (activity.panelOpen == 0) {
                    activity.vibrator.vibrate(50);
                    activity.binding.volumeLay.setVisibility(View.INVISIBLE);
                    activity.binding.channelLay.setVisibility(View.INVISIBLE);
                    activity.binding.cursorLay.setVisibility(View.INVISIBLE);
                    activity.binding.numberLay.setVisibility(View.INVISIBLE);
                    activity.overlayPanel.setVisibility(View.VISIBLE);
                    activity.overlayPanel.resetTouchState();
                    activity.panelOpen = 1;
                } else {
                    activity.vibrator.vibrate(50);
                    activity.overlayPanel.resetTouchState();
                    activity.binding.volumeLay.setVisibility(View.VISIBLE);
                    activity.binding.channelLay.setVisibility(View.VISIBLE);
                    activity.binding.cursorLay.setVisibility(View.VISIBLE);
                    activity.binding.numberLay.setVisibility(View.INVISIBLE);
                    activity.overlayPanel.setVisibility(View.INVISIBLE);
                    activity.panelOpen = 0;
                }
                return;

            case 27:
                activity.lg.close();
                activity.onBackPressed();
                return;

            case 28:
                activity.vibrator.vibrate(50);
                activity.lg.button("ENTER");
                return;

            // Any action without a case, such as 29 or a negative value, only vibrates and sends
            // nothing.
            default:
                activity.vibrator.vibrate(50);
        }
    }
}
