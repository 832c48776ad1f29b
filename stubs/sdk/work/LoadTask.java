// Stand-in for the consent SDK's consent-info update task: it does nothing and calls neither listener.
package work;

import android.app.Activity;

import requests.AdRequestOptions;
import tasks.TaskExecutor;

public final class LoadTask implements Runnable {
    public final TaskExecutor executor;
    public final Activity activity;
    public final AdRequestOptions options;
    public final Object onUpdated;
    public final Object onFailed;
    public final int kind;

    public LoadTask(TaskExecutor executor, Activity activity, AdRequestOptions options, Object onUpdated, Object onFailed, int kind) {
        this.executor = executor;
        this.activity = activity;
        this.options = options;
        this.onUpdated = onUpdated;
        this.onFailed = onFailed;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
