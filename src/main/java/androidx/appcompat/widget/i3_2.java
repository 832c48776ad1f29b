package androidx.appcompat.widget;

/**
 * The app's holder of a deferred action's target k (ActionRunnable 5: the device list whose status
 * line is hidden).
 */
public final class i3_2 {
    public final int kind;
    public final Object k;

    public i3_2(int kind, Object k) {
        this.kind = kind;
        this.k = k;
    }
}
