package sync;

/**
 * What a Callback waits on (ExecutorTask 5).
 */
public class Waiter {
}
