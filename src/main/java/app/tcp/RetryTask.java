/*
 * Runs its step through the owning PairingThread's remote callback. The code field is stored but
 * has no effect on the result.
 */
package app.tcp;

/**
 * Any code at all calls onPairingEnded(2) on the pairing callback.
 */
public final class RetryTask implements Runnable {
    public final int code;
    public final PairingThread owner;

    public RetryTask(PairingThread owner, int code) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (code) {
            default:
                PairingCallback fragment = owner.remote.callback;
                fragment.onPairingEnded(2);
                break;

        }
    }
}
