package obtara;

import android.util.Log;

import app.adapter.ReceiverDispatcher;

/**
 * Kind 3: the Bluetooth scan started; it marks the scanner scanning and arms the end-of-scan timeout.
 */
public final class ScanStartTask implements Runnable {
    public final int kind;
    public final ReceiverDispatcher receiver;

    public ScanStartTask(int kind, ReceiverDispatcher receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        BluetoothScanner scanner = (BluetoothScanner) receiver.target;
        scanner.scanning = true;
        // The pending timeout is dropped first so only one stays armed, and the 5 seconds count
        // from the latest start.
        scanner.timeoutHandler.removeMessages(1);
        scanner.timeoutHandler.sendEmptyMessageDelayed(1, 5000);
        Log.d("ObtaRa.BluetoothAgnt", "Scan started");
    }
}
