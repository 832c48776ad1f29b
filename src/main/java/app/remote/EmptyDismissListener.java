/*
 * Dialog dismiss listener whose onDismiss does nothing with the dialog it receives.
 */
package app.remote;

import android.content.DialogInterface;

public final class EmptyDismissListener implements DialogInterface.OnDismissListener {

    public EmptyDismissListener() {
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
