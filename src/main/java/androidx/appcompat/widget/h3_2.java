package androidx.appcompat.widget;

import android.view.KeyEvent;
import android.widget.TextView;

import keyboard.KeyboardDialogFragment;

/**
 * The app's own editor-action listener (not an appcompat class). Kind 1: the Roku keyboard
 * dialog, which closes when the keyboard's Done action is pressed.
 */
public final class h3_2 implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public h3_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (kind) {
            case 1:
                if (actionId == 6) { // EditorInfo.IME_ACTION_DONE
                    ((KeyboardDialogFragment) target).dismiss();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
