package obtara;

import app.adapter.ReceiverDispatcher;

/**
 * Reports a TV found over Bluetooth on the main thread; kind 0 a bonded device of the TV class, 1 a
 * device that offers the TV's service UUID.
 */
public final class DeviceNotifyTask implements Runnable {
    public final ReceiverDispatcher receiver;
    public final BluetoothEndpoint endpoint;
    public final int kind;

    public DeviceNotifyTask(ReceiverDispatcher receiver, BluetoothEndpoint endpoint, int kind) {
        this.receiver = receiver;
        this.endpoint = endpoint;
        this.kind = kind;
    }

    /**
     * receiver.target must be a BluetoothScanner; anything else fails the cast with a
     * ClassCastException on the main thread.
     */
    @Override
    public final void run() {
        ((BluetoothScanner) receiver.target).report(endpoint);
    }
}
