package app.adapter;

/**
 * AppCompatDelegateImpl's action-mode callback wrapper; holds its delegate.
 */
public final class ActionModeCallbackWrapper {

    public final ActionModeHost host;

    /**
     * The host is fixed at construction; the reference is shared.
     */
    public ActionModeCallbackWrapper(ActionModeHost host) {
        this.host = host;
    }
}
