package snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * The copies' name for material's BaseTransientBottomBar.
 */
public abstract class TransientBottomBar extends BaseTransientBottomBar<TransientBottomBar> implements HideCallback {

    protected TransientBottomBar(Context context, ViewGroup parent, View content,
            com.google.android.material.snackbar.ContentViewCallback contentViewCallback) {
        super(context, parent, content, contentViewCallback);
    }

    // Declared here so the snackbar package can dismiss a bar with a given event.
    @Override
    protected void dispatchDismiss(int event) {
        super.dispatchDismiss(event);
    }

    @Override // snackbar.HideCallback
    public void hide(int event) {
        // Public through HideCallback, so holders of the interface can dismiss the bar with an
        // event code.
        dispatchDismiss(event);
    }
}
