package app.tcp;

/**
 * What the pairing thread waits on: the code the user types, or a cancel. worker is the pairing
 * client whose handler reaches the UI thread.
 */
public class ConnectionState extends Thread {
    public final PairingClient worker;
    /**
     * volatile, so the waiting thread sees a cancel even when it reads the flag outside the lock.
     */
    public volatile boolean cancelled;
    public String pairingCode;

    public ConnectionState(PairingClient worker) {
        this.worker = worker;
    }

    public final synchronized void setPairingCode(String code) {
        pairingCode = code;
        // The code is set before notifyAll, so the woken pairing thread finds it.
        notifyAll();
    }

    public final synchronized void cancel() {
        cancelled = true;
        // Wakes the waiting thread the same way as a code; it must check cancelled.
        notifyAll();
    }
}
