/*
 * One-shot handoff: a latch of count one plus a response slot. The agent argument is not stored.
 */
package obtara;

import java.util.concurrent.CountDownLatch;

public final class ResponseWaiter {
    public final CountDownLatch latch = new CountDownLatch(1);
    public Object response;

    public ResponseWaiter(BluetoothAgent agent) {
    }
}
