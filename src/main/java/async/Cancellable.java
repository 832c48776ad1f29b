package async;

/**
 * Something in progress that another thread can stop.
 */
public interface Cancellable {
    /**
     * May be called from a thread other than the one doing the work.
     */
    void cancel();
}
