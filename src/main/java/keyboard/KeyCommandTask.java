package keyboard;

import android.os.AsyncTask;

import actions.RequestType;
import callbacks.TaskCallback;
import requests.CommandRequest;

/**
 * Runs one Roku ECP request off the main thread and tells the callback the outcome on the main
 * thread: a Result holding an exception means failure.
 */
public final class KeyCommandTask extends AsyncTask<RequestType, Void, Result> {
    public final CommandRequest request;
    public final TaskCallback callback;

    public KeyCommandTask(CommandRequest request, TaskCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    protected Result doInBackground(RequestType... types) {
        try {
            return new Result(request.send());
        } catch (Exception e) {
            return new Result(e);
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        // Runs on the main thread; the callback is told only whether the request succeeded, not
        // what it returned.
        if (result.exception != null) {
            callback.onFailure();
        } else {
            callback.onSuccess();
        }
    }
}
