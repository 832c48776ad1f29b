package tasks;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens the soft keyboard on the view once it has focus (posted by KeyboardDialogFragment).
 */
public final class ViewRunnable implements Runnable {
    public final Object owner;
    public final View view;
    public final InputMethodManager inputMethodManager;
    public final int kind;

    public ViewRunnable(Object owner, View view, InputMethodManager inputMethodManager, int kind) {
        this.owner = owner;
        this.view = view;
        this.inputMethodManager = inputMethodManager;
        this.kind = kind;
    }

    @Override
    public void run() {
        // showSoftInput shows nothing and returns false unless the view is the focused input, so
        // this must run after focus is given.
        inputMethodManager.showSoftInput(view, 0);
    }
}
