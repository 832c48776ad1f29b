package snackbar;

/**
 * What the manager holds for a queued bar (SnackbarManager.Callback): the bar itself.
 */
public final class SnackbarCallback {

    /**
     * Held strongly here, while SnackbarRecord holds this object only weakly.
     */
    public final TransientBottomBar snackbar;

    public SnackbarCallback(TransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }
}
