package keyboard;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The app's own editor-action listener. Kind 1: the Roku keyboard
 * dialog, which closes when the keyboard's Done action is pressed.
 */
public final class KeyboardDoneListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public KeyboardDoneListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (kind) {
            case 1:
                // Only Done closes the dialog; other actions and other kinds return false so the
                // editor handles them itself.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ((KeyboardDialogFragment) target).dismiss();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
