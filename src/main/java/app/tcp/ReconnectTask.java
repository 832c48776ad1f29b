package app.tcp;

import async.Cancellable;

public final class ReconnectTask implements Runnable {
    public final int code;
    public final PairingThread owner;

    public ReconnectTask(PairingThread owner, int code) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Code 1 cancels the pending operation if there is one; any other code calls
        // onPairingEnded(2) on the pairing callback.
        switch (code) {
            default:
                PairingCallback fragment = owner.remote.callback;
                fragment.onPairingEnded(2);
                break;
            case 1:
                Cancellable cancellable = owner.pending;
                if (cancellable != null) {
                    cancellable.cancel();
                }
                break;

        }
    }
}
