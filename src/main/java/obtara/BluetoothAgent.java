package obtara;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import app.tcp.CommandSink;
import client.ClientListener;
import app.tcp.PacketConstants;

/**
 * Base of the remote channels (TCP and Bluetooth): the state the remote side reported, the packet
 * builder, the replies awaited by request id, and the handler its events are posted to.
 */
public abstract class BluetoothAgent extends ChannelBase {
    /**
     * How long awaitResult waits for a reply.
     */
    public static final long RESULT_TIMEOUT_MS = 2000L;

    public final CommandSink commandSink;
    public final Handler handler;
    public final VoiceCallbacks callbacks;
    public final PacketConstants packets = new PacketConstants();
    /**
     * Atomic so that concurrent senders can draw ids without a lock.
     */
    public final AtomicLong requestIds = new AtomicLong();
    /**
     * Every access synchronizes on the map, because deliverResult runs on a different thread from
     * the one blocked in awaitResult.
     */
    public final HashMap<Long, ResponseWaiter> waiters = new HashMap<>();
    public final Settings settings = new Settings();
    /**
     * Set once the remote side has said it is ready for input.
     */
    public volatile boolean ready;
    /**
     * Whether the remote side answers queries (IME sub-commands 12 to 16).
     */
    public volatile boolean supportsResults;
    public volatile boolean active;
    public Object buildInfo;
    public boolean batching;
    public int batchSize;
    public byte[] batchData;
    public boolean cursorMonitoring;

    public BluetoothAgent(Context context, Endpoint endpoint, CommandSink commandSink, Handler handler) {
        super(context, endpoint);
        this.commandSink = commandSink;
        this.handler = handler;
        // The callbacks come from the sink, so commandSink must not be null.
        this.callbacks = commandSink.callbacks;
    }

    /**
     * Writes one finished packet to the remote side.
     */
    public abstract void write(byte[] bytes);

    public final void send(byte[] packet) {
        // The time is taken before the write, so it counts attempts that write then drops or
        // fails.
        packets.lastSentTime = System.currentTimeMillis();
        write(packet);
    }

    /**
     * Runs the task on the thread of the handler events are reported on.
     */
    public final void post(Runnable task) {
        handler.post(task);
    }

    /**
     * Waits for the reply to the query sent with this id; null when none comes in time (the timeout
     * is reported to the listener as a ResponseTimeoutException).
     */
    public final Object awaitResult(long id) {
        // A reply delivered before this put finds no waiter and is dropped, and the wait then
        // times out.
        ResponseWaiter waiter = new ResponseWaiter(this);
        synchronized (waiters) {
            waiters.put(id, waiter);
        }
        try {
            // Blocks the caller for up to 2000 ms; the stored response may itself be null.
            if (waiter.latch.await(RESULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                return waiter.response;
            }
            Log.w("ObtaRa.BluetoothAgnt", "No reply to request " + id);
            ResponseTimeoutException timeout = new ResponseTimeoutException();
            // The listener is read on the handler's thread, so one cleared in the meantime is
            // skipped.
            post(() -> {
                ClientListener listener = callbacks.listener;
                if (listener != null) {
                    listener.onClientError(this, timeout);
                }
            });
            return null;
        } catch (InterruptedException e) {
            // An interrupt ends the wait with null and no timeout report.
            return null;
        } finally {
            // Removed on every exit path, so the map never keeps waiters whose wait is over.
            synchronized (waiters) {
                waiters.remove(id);
            }
        }
    }

    /**
     * Hands a reply to the query waiting on its id; a reply nobody waits for is dropped.
     */
    public final void deliverResult(long id, Object response) {
        ResponseWaiter waiter;
        synchronized (waiters) {
            waiter = waiters.get(id);
        }
        if (waiter != null) {
            // The response is written before countDown, so the waiting thread sees it once await
            // returns.
            waiter.response = response;
            waiter.latch.countDown();
        }
    }

    /**
     * Whether the user wants this channel connected (the control bar's connect toggle).
     */
    public static final class Settings {
        /**
         * Starts enabled.
         */
        public boolean enabled = true;
    }
}
