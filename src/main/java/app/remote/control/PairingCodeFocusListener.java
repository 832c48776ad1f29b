package app.remote.control;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The app's focus listener; kind 1: the pairing code field shows the keyboard when it gains focus and
 * hides it when it loses focus.
 */
public final class PairingCodeFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public PairingCodeFocusListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // target must be a PairingFragment; it is cast on every focus change, including when the
        // keyboard is shown.
        PairingFragment fragment = (PairingFragment) target;
        // showSoftInput asks for the keyboard on the view that just gained focus.
        if (hasFocus) {
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
        } else {
            fragment.hideKeyboard();
        }
    }
}
