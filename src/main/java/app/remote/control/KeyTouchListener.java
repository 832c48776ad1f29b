/*
 * Turns touches on the remote's buttons into key codes. Each listener holds a fixed index, and
 * every onTouch call gives a short vibration and hands one KeyEvent key code, the raw MotionEvent
 * and the touched view to RemoteController.dispatchKey. The event's action is never checked here,
 * so down, move and up events all reach dispatchKey with the same key code and each one vibrates.
 * The MotionEvent is passed along, so its action is still available to dispatchKey.
 */
package app.remote.control;

import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public final class KeyTouchListener implements View.OnTouchListener {
    /**
     * Key table: 0 to 3 are channel up and down and volume up and down, 4 to 6 and 17 to 18 are
     * D-pad up, left, right, down and center, 7 to 16 are the digits 0 to 9, 19 is home, 20 to 23
     * are previous, rewind, fast forward and next, 24 is back, 25 is power, and any other value is
     * mute.
     */
    public final int index;
    public final RemoteController remote;
    /**
     * Used on every call before the key is dispatched, so it must not be null.
     */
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
        // Index 17 sends KEYCODE_DPAD_DOWN, so D-pad order is not contiguous by index.
        switch (i) {
            case 0:
                // vibrate takes milliseconds, so each touch event produces a 10 ms pulse before
                // the key is dispatched.
                vibrator.vibrate(10);
                remote.dispatchKey(KeyEvent.KEYCODE_CHANNEL_UP, event, view);
                break;
            case 1:
                vibrator.vibrate(10);
                remote.dispatchKey(KeyEvent.KEYCODE_CHANNEL_DOWN, event, view);
                break;
            case 2:
                vibrator.vibrate(10);
                remote.dispatchKey(KeyEvent.KEYCODE_VOLUME_UP, event, view);
                break;
            case 3:
                vibrator.vibrate(10);
                remote.dispatchKey(KeyEvent.KEYCODE_VOLUME_DOWN, event, view);
                break;
            case 4:
                vibrator.vibrate(10);
                remote.dispatchKey(KeyEvent.KEYCODE_DPAD_UP, event, view);
                break;
            case 5:
                vibrator.vibrate(10);
                remote.dispatchKey(KeyEvent.KEYCODE_DPAD_LEFT, event, view);
                break;
            case 6:
                vibrator.vibrate(10);
                remote.dispatchKey(KeyEvent.KEYCODE_DPAD_RIGHT, event, view);
                break;
            case 7:
                vibrator.vibrate(10);
                // Indices 7 to 16 send KEYCODE_0 to KEYCODE_9 in order, and since those constants
                // are 7 to 16, index n sends key code n; index 12 sends KEYCODE_5, which is 12.
                remote.dispatchKey(KeyEvent.KEYCODE_0, event, view);
                break;
            case 8:
                vibrator.vibrate(10);
                remote.dispatchKey(KeyEvent.KEYCODE_1, event, view);
                break;
            case 9:
                vibrator.vibrate(10);
                remote.dispatchKey(KeyEvent.KEYCODE_2, event, view);
                break;
            case 10:
                vibrator.vibrate(10);
                remote.dispatchKey(KeyEvent.KEYCODE_3, event, view);
                break;
            case 11:
                vibrator.vibrate(10);
                remote.dispatchKey(KeyEvent.KEYCODE_4, event, view);
                break;
            case 12:
                vibrator.vibrate(10);
                remote.dispatchKey(KeyEvent.KEYCODE_5, event, view);
                break;
            case 13:
                vibrator.vibrate(10);
                remote.dispatchKey(KeyEvent.KEYCODE_6, event, view);
                break;
            case 14:
                vibrator.vibrate(10);
                remote.dispatchKey(KeyEvent.KEYCODE_7, event, view);
                break;
            case 15:
                vibrator.vibrate(10);
                remote.dispatchKey(KeyEvent.KEYCODE_8, event, view);
                break;
            case 16:
                vibrator.vibrate(10);
                remote.dispatchKey(KeyEvent.KEYCODE_9, event, view);
                break;
            case 17:
                vibrator.vibrate(10);
                remote.dispatchKey(KeyEvent.KEYCODE_DPAD_DOWN, event, view);
                break;
            case 18:
                vibrator.vibrate(10);
                remote.dispatchKey(KeyEvent.KEYCODE_DPAD_CENTER, event, view);
                break;
            case 19:
                vibrator.vibrate(10);
                remote.dispatchKey(KeyEvent.KEYCODE_HOME, event, view);
                break;
            case 20:
                vibrator.vibrate(10);
                remote.dispatchKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS, event, view);
                break;
            case 21:
                vibrator.vibrate(10);
                remote.dispatchKey(KeyEvent.KEYCODE_MEDIA_REWIND, event, view);
                break;
            case 22:
                vibrator.vibrate(10);
                remote.dispatchKey(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, event, view);
                break;
            case 23:
                vibrator.vibrate(10);
                remote.dispatchKey(KeyEvent.KEYCODE_MEDIA_NEXT, event, view);
                break;
            case 24:
                vibrator.vibrate(10);
                remote.dispatchKey(KeyEvent.KEYCODE_BACK, event, view);
                break;
            case 25:
                vibrator.vibrate(10);
                // Power goes through the same path as every other key, with the same pulse and no
                // confirmation step.
                remote.dispatchKey(KeyEvent.KEYCODE_POWER, event, view);
                break;
            // Any index above 25, including negative ones, sends KEYCODE_VOLUME_MUTE.
            default:
                vibrator.vibrate(10);
                remote.dispatchKey(KeyEvent.KEYCODE_VOLUME_MUTE, event, view);
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own onTouchEvent still runs
        // after this listener.
        return false;
    }
}
