package snackbar;

/**
 * What the manager holds for a queued bar (SnackbarManager.Callback): the bar itself.
 */
public final class SnackbarCallback {

    public final PairingListener snackbar;

    public SnackbarCallback(PairingListener snackbar) {
        this.snackbar = snackbar;
    }
}
