package sync;

/**
 * The continuation a Waiter resumes (ExecutorTask 5).
 */
public class Callback {
}
