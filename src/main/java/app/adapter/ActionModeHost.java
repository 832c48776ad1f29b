package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * The action-mode part of appcompat's AppCompatDelegateImpl that TransitionEndTask reads: the mode
 * view, its running fade, the popup that may hold it and the sub-decor.
 */
public final class ActionModeHost {

    /**
     * All four start null; readers see null until the delegate fills them.
     */
    public ModeView actionModeView;

    public ViewPropertyAnimatorCompat fadeAnimation;

    public PopupWindow actionModePopup;

    public ViewGroup subDecor;

    /**
     * The action-mode bar; reset() tears the mode down (ActionBarContextView.killMode).
     */
    public static class ModeView extends ActionBarContextView {

        public ModeView(Context context) {
            super(context);
        }

        /**
         * Ends the current mode through killMode and does nothing else.
         */
        public void reset() {
            killMode();
        }
    }
}
