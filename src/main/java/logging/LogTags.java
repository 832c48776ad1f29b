package logging;

/**
 * The log tag of the task queue's failures.
 */
public final class LogTags {
    public static final String tag = "TaskQueue";

    /**
     * Holds only the constant; no instances.
     */
    private LogTags() {
    }
}
