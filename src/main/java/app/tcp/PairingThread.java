package app.tcp;

import android.util.Log;

import async.Cancellable;
import obtara.OwnerTask;

/**
 * The pairing thread of one pairing client. After a pairing the TV accepted the channel reconnects
 * (RetryTask); a pairing cancelled, refused or failed is reported as ended instead, and the user
 * connects again to retry.
 */
public final class PairingThread extends ConnectionState {
    public final PairingClient remote;
    /**
     * Closes the pairing connection while the thread waits on it.
     */
    public volatile Cancellable pending;

    public PairingThread(PairingClient remote) {
        super(remote);
        this.remote = remote;
    }

    @Override
    public final void run() {
        // Any exception from pair counts as not paired, so every run posts exactly one outcome.
        boolean paired = false;
        try {
            paired = remote.pair(this);
        } catch (Exception e) {
            Log.e("PairingClient", "Pairing failed", e);
        }
        Log.i("PairingClient", paired ? "Paired" : "Not paired");
        if (paired) {
            // Both outcomes are posted to the main looper through the client's handler, never run
            // on this thread.
            remote.handler.post(new RetryTask(this, 0));
        } else {
            remote.handler.post(new OwnerTask(remote.callback, 2));
        }
    }
}
