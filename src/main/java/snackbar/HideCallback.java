package snackbar;

/**
 * Dismisses a bar with the given dismiss event (BaseTransientBottomBar.dispatchDismiss).
 */
public interface HideCallback {
    /**
     * event is one of the bar's dismiss event codes and is passed on as given.
     */
    void hide(int event);
}
