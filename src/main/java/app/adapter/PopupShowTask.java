package app.adapter;

/**
 * AppCompatDelegateImpl's task that shows the action-mode popup; holds its delegate.
 */
public final class PopupShowTask {

    public final ActionModeHost host;

    /**
     * The host is fixed at construction; the reference is shared.
     */
    public PopupShowTask(ActionModeHost host) {
        this.host = host;
    }
}
