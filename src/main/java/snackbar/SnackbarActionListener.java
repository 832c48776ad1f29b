/*
 * Click handler for the snackbar action: it runs the wrapped listener first and then dismisses the
 * bar with the action event.
 */
package snackbar;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.remote.FinishOrSettingsClickListener;

public final class SnackbarActionListener implements View.OnClickListener {
   public final View.OnClickListener clickListener;
   public final CustomSnackbar  snackbar;

    public SnackbarActionListener(CustomSnackbar snackbar, FinishOrSettingsClickListener listener) {
        this.snackbar=snackbar;
        this.clickListener=listener;
    }

    public final void onClick(View view) {
        TransientBottomBar bar = this.snackbar;
        // Only dereferences the bar, so a null one throws before the wrapped listener runs.
        bar.getClass();
         clickListener.onClick(view);
        bar.dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION);
    }
}
