package listeners;

import android.view.KeyEvent;
import android.view.View;

import keyboard.KeyboardDialogFragment;

/**
 * Delete pressed on an empty text field still reaches the Roku as a Backspace; with text in the
 * field the deletion shows up as a text change and the text watcher sends it.
 */
public final class KeyboardKeyListener implements View.OnKeyListener {
    public final KeyboardDialogFragment fragment;

    public KeyboardKeyListener(KeyboardDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the key-down counts, so one press of Delete sends one Backspace.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && fragment.editText.getText().length() == 0) {
            KeyboardDialogFragment.sendBackspace(fragment);
            // Returning true consumes the event, so the empty field does not handle it as well.
            return true;
        }
        return false;
    }
}
