package executors;

import java.util.concurrent.Executor;

/**
 * Gives the executor that runs work on the main thread (WorkManager's TaskExecutor).
 */
public interface TaskExecutor {
    Executor getExecutor();
}
