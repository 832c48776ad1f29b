package obtara;

import app.tcp.PairingCallback;

import client.ClientListener;

/**
 * Pairing events of a TCP channel, reported through its pairing callback (over the channel's
 * ConnectionTask): kind 1 the TV asks for the code, any other kind pairing was cancelled.
 */
public final class OwnerTask implements Runnable {
    public final PairingCallback callback;
    public final int kind;

    public OwnerTask(PairingCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ConnectionTask task = callback.task;
        // The listener is read when the task runs, and with none the event is dropped.
        ClientListener listener = task.listener();
        if (listener == null) {
            return;
        }
        if (kind == 1) {
            listener.onPairingRequested(task.owner);
        } else {
            listener.onPairingCancelled(task.owner);
        }
    }
}
