package result;

/**
 * The outcome of a Roku ECP query: either the exception it failed with or the value it returned.
 * task is the task that produced it.
 */
public final class QueryResult {
    public final Object task;
    public Exception exception;
    public Object value;

    /**
     * Each constructor sets one of exception or value and leaves the other null.
     */
    public QueryResult(Object task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    public QueryResult(Object task, Object value) {
        this.task = task;
        this.value = value;
    }
}
