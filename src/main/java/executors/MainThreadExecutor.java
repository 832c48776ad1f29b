package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the main thread (WorkManagerTaskExecutor's main-thread executor). Kind 0, the
 * only one built, belongs to the MultiRoleHelper task executor given as target.
 */
public final class MainThreadExecutor implements Executor {

    /**
     * Commands are posted to the main looper's queue, so they run later and in order, even when
     * execute is called on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MainThreadExecutor(int kind, Object target) {
    }

    @Override
    public void execute(Runnable command) {
        mainHandler.post(command);
    }
}
