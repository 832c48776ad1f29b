package obtara;

import android.util.Log;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.net.DatagramPacket;
import java.util.Arrays;
import java.util.Iterator;

/**
 * A responder's two threads. Mode 0 receives: each response holding the service type is cached and
 * its PTR record kept as a known answer. Mode 1 sends the query: at once (asking for unicast replies),
 * then again after 1, 2, 4 ... seconds, at most a minute apart.
 */
public final class MdnsLoop implements Runnable {
    public static final long FIRST_INTERVAL_MS = 1000L;
    public static final long LONGEST_INTERVAL_MS = 60000L;

    public final MdnsResponder responder;
    public final int mode;

    public MdnsLoop(MdnsResponder responder, int mode) {
        this.responder = responder;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            receive();
        } else {
            query();
        }
    }

    private void receive() {
        MdnsResponder r = responder;
        // stopped is checked once per packet. A receive that fails after a stop ends the thread,
        // and one that fails before it is logged and tried again.
        while (!r.stopped) {
            DatagramPacket packet = new DatagramPacket(r.buffer, r.buffer.length);
            try {
                r.socket.receive(packet);
            } catch (IOException | NullPointerException e) {
                if (r.stopped) {
                    return;
                }
                Log.w("MdnsLoop", "Receive failed", e);
                continue;
            }
            // parse gives null for queries, malformed packets and responses without this type, and
            // these are skipped.
            MdnsResponse response = MdnsResponse.parse(packet.getData(), packet.getLength(), r.serviceName);
            if (response == null) {
                continue;
            }
            r.handleResponse(response);
            keep(response.record);
        }
    }

    /**
     * Any kept entry with the same bytes is removed first, so each record is held once, with its
     * newest receive time. Cleared soft references are not removed here.
     */
    private void keep(RecordEntry entry) {
        synchronized (responder.records) {
            Iterator i = responder.records.iterator();
            while (i.hasNext()) {
                RecordEntry old = (RecordEntry) ((SoftReference) i.next()).get();
                if (old != null && Arrays.equals(old.bytes, entry.bytes)) {
                    i.remove();
                }
            }
            responder.records.add(new SoftReference<>(entry));
        }
    }

    private void query() {
        MdnsResponder r = responder;
        long interval = FIRST_INTERVAL_MS;
        boolean first = true;
        while (!r.stopped) {
            try {
                // first is true only on the first pass, the one that asks for unicast replies.
                r.sendResponse(r.serviceName, first);
            } catch (IOException | NullPointerException e) {
                if (r.stopped) {
                    return;
                }
                Log.w("MdnsLoop", "Query failed", e);
            }
            first = false;
            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                return;
            }
            // Intervals run 1, 2, 4, 8, 16, 32 seconds, then stay at 60.
            interval = Math.min(interval * 2, LONGEST_INTERVAL_MS);
        }
    }
}
