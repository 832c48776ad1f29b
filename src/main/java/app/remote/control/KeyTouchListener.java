package app.remote.control;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * One listener per remote key; index picks which Android key code is sent.
 */
public final class KeyTouchListener implements View.OnTouchListener {
    public final int index;
    public final RemoteController remote;
    public final Vibrator vibrator;

    public KeyTouchListener(RemoteController remote, Vibrator vibrator, int index) {
        this.index = index;
        this.remote = remote;
        this.vibrator = vibrator;
    }

    // Each index maps to an Android key code sent to the remote.
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int i = this.index;
        RemoteController remote = this.remote;
        Vibrator vibrator = this.vibrator;
        // Key codes are Android KeyEvent constants. For example 24 and 25 are volume up and down,
        // 19 to 23 are the D-pad, 7 to 16 are digits 0 to 9, 3 is home, 4 is back and 26 is power.
        // Index 17 sends 20 (D-pad down), so D-pad order is not contiguous by index.
        switch (i) {
            case 0:
                vibrator.vibrate(10);
                remote.dispatchKey(166, event, view);
                break;
            case 1:
                vibrator.vibrate(10);
                remote.dispatchKey(167, event, view);
                break;
            case 2:
                vibrator.vibrate(10);
                remote.dispatchKey(24, event, view);
                break;
            case 3:
                vibrator.vibrate(10);
                remote.dispatchKey(25, event, view);
                break;
            case 4:
                vibrator.vibrate(10);
                remote.dispatchKey(19, event, view);
                break;
            case 5:
                vibrator.vibrate(10);
                remote.dispatchKey(21, event, view);
                break;
            case 6:
                vibrator.vibrate(10);
                remote.dispatchKey(22, event, view);
                break;
            case 7:
                vibrator.vibrate(10);
                remote.dispatchKey(7, event, view);
                break;
            case 8:
                vibrator.vibrate(10);
                remote.dispatchKey(8, event, view);
                break;
            case 9:
                vibrator.vibrate(10);
                remote.dispatchKey(9, event, view);
                break;
            case 10:
                vibrator.vibrate(10);
                remote.dispatchKey(10, event, view);
                break;
            case 11:
                vibrator.vibrate(10);
                remote.dispatchKey(11, event, view);
                break;
            case 12:
                vibrator.vibrate(10);
                remote.dispatchKey(12, event, view);
                break;
            case 13:
                vibrator.vibrate(10);
                remote.dispatchKey(13, event, view);
                break;
            case 14:
                vibrator.vibrate(10);
                remote.dispatchKey(14, event, view);
                break;
            case 15:
                vibrator.vibrate(10);
                remote.dispatchKey(15, event, view);
                break;
            case 16:
                vibrator.vibrate(10);
                remote.dispatchKey(16, event, view);
                break;
            case 17:
                vibrator.vibrate(10);
                remote.dispatchKey(20, event, view);
                break;
            case 18:
                vibrator.vibrate(10);
                remote.dispatchKey(23, event, view);
                break;
            case 19:
                vibrator.vibrate(10);
                remote.dispatchKey(3, event, view);
                break;
            case 20:
                vibrator.vibrate(10);
                remote.dispatchKey(88, event, view);
                break;
            case 21:
                vibrator.vibrate(10);
                remote.dispatchKey(89, event, view);
                break;
            case 22:
                vibrator.vibrate(10);
                remote.dispatchKey(90, event, view);
                break;
            case 23:
                vibrator.vibrate(10);
                remote.dispatchKey(87, event, view);
                break;
            case 24:
                vibrator.vibrate(10);
                remote.dispatchKey(4, event, view);
                break;
            case 25:
                vibrator.vibrate(10);
                remote.dispatchKey(26, event, view);
                break;
            // Any index above 25, including negative ones, sends 164 (mute).
            default:
                vibrator.vibrate(10);
                remote.dispatchKey(164, event, view);
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
