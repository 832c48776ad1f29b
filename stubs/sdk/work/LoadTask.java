// Stand-in for the consent SDK's consent-info update task: it does nothing and calls neither listener.
package work;

import android.app.Activity;

import requests.AdRequestOptions;
import tasks.TaskExecutor;

public final class LoadTask implements Runnable {
    public LoadTask(TaskExecutor executor, Activity activity, AdRequestOptions options, Object onUpdated, Object onFailed, int kind) {
    }

    @Override
    public void run() {
    }
}
