/*
 * Runs mDNS on one network interface: start opens a multicast socket and launches two MdnsLoop
 * threads, and stop closes the socket and joins both threads. handleResponse turns a response into
 * a cache entry in the owning ConnectionFactory's serviceCache, keyed by hostname, and tells
 * listeners through the factory handler. sendResponse builds an outgoing message from the set of
 * soft-referenced RecordEntry answers after evictExpired prunes that set. The records set and the
 * serviceCache are each guarded by their own lock, while start and stop synchronize on the
 * responder.
 */
package obtara;

import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.net.DatagramPacket;
import java.net.Inet4Address;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import app.tcp.MdnsConstants;
import keyboard.ListDispatchTask;

public final class MdnsResponder {
    public final ConnectionFactory owner;
    public final String serviceName;
    public final String[] labels;
    public final NetworkInterface networkInterface;
    public final LinkedHashSet records = new LinkedHashSet();
    public final byte[] buffer = new byte[65536];
    public volatile boolean stopped;
    public InetSocketAddress group;
    public MulticastSocket socket;
    public Thread receiveThread;
    public Thread sendThread;

    public MdnsResponder(ConnectionFactory factory, String serviceName, NetworkInterface networkInterface) {
        this.owner = factory;
        this.serviceName = serviceName;
        this.networkInterface = networkInterface;
        labels = serviceName.split("\\.");
        for (String label : labels) {
        }
    }

    /**
     * Caches a discovered service by hostname. A repeat of an equal service only refreshes its
     * timestamp and notifies listeners; a new or changed one is cached (replacing the old entry) and
     * reported to the listeners.
     */
    public final void handleResponse(MdnsResponse info) {
        // The whole lookup-and-replace runs under the serviceCache lock, so concurrent responses
        // for one hostname cannot both insert.
        ConnectionFactory factory = this.owner;
        String hostname = info.hostname;
        synchronized (factory.serviceCache) {
            ArrayList addresses = info.addresses;
            // A response with no addresses is ignored; otherwise only the first address is used,
            // and it must be an Inet4Address.
            if (addresses != null && !addresses.isEmpty()) {
                MdnsServiceInfo service = new MdnsServiceInfo(info.serviceName, (Inet4Address) addresses.get(0), info.hostname, info.port, info.attributes);
                CachedRecord cached = (CachedRecord) factory.serviceCache.get(hostname);
                if (cached != null) {
                    // MdnsServiceInfo equality treats null fields as wildcards, so a response
                    // missing a field still counts as the same service.
                    if (service.equals(cached.info)) {
                        // Same service seen again: refresh its timestamp and notify listeners
                        cached.receivedAt = SystemClock.elapsedRealtime();
                        // Listeners are told with code 1 on a repeat and code 0 on a new or
                        // changed service.
                        ArrayList listeners = factory.copyListeners();
                        if (listeners != null) {
                            factory.handler.post(new ListDispatchTask(listeners, service, 1));
                        }
                        return;
                    }
                    factory.serviceCache.remove(hostname);
                }
                // A replacement gets a fresh CachedRecord, with a new timestamp and a newly
                // jittered lifetime.
                factory.serviceCache.put(hostname, new CachedRecord(service, info.ttl));
                ArrayList listeners = factory.copyListeners();
                if (listeners != null) {
                    factory.handler.post(new ListDispatchTask(listeners, service, 0));
                }
            }
        }
    }

    /**
     * Drops records whose soft reference has been cleared or whose age in whole seconds exceeds
     * half their ttl. For example, with ttl 120 an entry 60999 ms old gives 60, which is not over
     * 60, so it is kept; at 61000 ms it is removed.
     */
    public final void evictExpired() {
        synchronized (records) {
            Iterator i = records.iterator();
            int count = 32;
            while (i.hasNext()) {
                RecordEntry record;
                if (count > 32 || (record = (RecordEntry) ((SoftReference) i.next()).get()) == null
                        || (SystemClock.elapsedRealtime() - record.receivedAt) / 1000L > record.ttl / 2.0) {
                    i.remove();
                }
                count--;
            }
        }
    }

    /**
     * Builds one DNS message and sends it to the mDNS group. start must have run first, because a
     * null socket fails at send.
     */
    public final void sendResponse(String name, boolean flush) throws IOException {
        MulticastSocket multicastSocket = this.socket;
        // 16 KB is only the starting size; the stream grows as needed.
        ByteArrayOutputStream result = new ByteArrayOutputStream(16 * 1024);
        DataOutputStream dos = new DataOutputStream(result);
        // Pruning takes and releases the records lock before the build below takes it again, so
        // the answer count reflects the pruned set.
        evictExpired();
        synchronized (records) {
            try {
                // The six header fields, in order, are id 0, flags 0, one question, the record
                // count as answers, and zero authority and additional records.
                dos.writeShort(0 & 0xFFFFF);
            } catch (IOException e) {
            }
            try {
                dos.writeShort(0 & 0xFFFFF);
            } catch (IOException e) {
            }
            try {
                dos.writeShort(1 & 0xFFFFF);
            } catch (IOException e) {
            }
            try {
                dos.writeShort(records.size() & 0xFFFFF);
            } catch (IOException e) {
            }
            try {
                dos.writeShort(0 & 0xFFFFF);
            } catch (IOException e) {
            }
            try {
                dos.writeShort(0 & 0xFFFFF);
            } catch (IOException e) {
            }
            // The name is written as length-prefixed labels ending in a zero byte; "_x._tcp.local"
            // becomes 2 "_x", 4 "_tcp", 5 "local", 0. Each length is kept to one byte by the mask.
            for (String part : name.split("\\.")) {
                byte[] data = part.getBytes(MdnsConstants.charset);
                try {
                    dos.writeByte((data.length & 0xFF));
                } catch (IOException e) {
                }
                try {
                    dos.write(data, 0, data.length);
                } catch (IOException e) {
                }
            }
            try {
                dos.writeByte(0);
            } catch (IOException e) {
            }
            try {
                // Question type 12 (PTR).
                dos.writeShort(0xc & 0xFFFFF);
            } catch (IOException e) {
            }
            try {
                // Class 1 (IN), with the top bit 0x8000 set when flush is true.
                dos.writeShort(((flush ? 32768 : 0) | 1) & 0xFFFFF);
            } catch (IOException e) {
            }
            // Each live record's pre-encoded bytes are appended unchanged; references cleared
            // since pruning are skipped.
            Iterator i = records.iterator();
            while (i.hasNext()) {
                RecordEntry e = ((SoftReference<RecordEntry>) i.next()).get();
                if (e != null) {
                    byte[] data = e.bytes;
                    try {
                        dos.write(data, 0, data.length);
                    } catch (IOException ex) {
                    }
                }
            }
        }
        try {
            dos.flush();
        } catch (IOException e) {
        }
        byte[] data = result.toByteArray();
        // The packet goes to the configured group address and port, not to the group field set in
        // start.
        DatagramPacket response = new DatagramPacket(data, data.length, MdnsConstants.groupAddress, MdnsConstants.port());
        multicastSocket.send(response);
    }

    public final synchronized void start() throws IOException {
        // A second start while a socket is open does nothing.
        if (socket == null) {
            this.stopped = false;
            // A unicast group (runs and tests) is queried from a port of our own.
            socket = new MulticastSocket(MdnsConstants.groupAddress.isMulticastAddress() ? 5353 : 0);
            // A set-up that fails closes the socket again, so a later start can try afresh.
            try {
                // TTL 1 keeps packets on the local link.
                socket.setTimeToLive(1);
                if (networkInterface != null) {
                    socket.setNetworkInterface(networkInterface);
                }
                // The group always uses port 5353, and stop uses it again to leave.
                group = new InetSocketAddress(MdnsConstants.groupAddress, 5353);
                if (MdnsConstants.groupAddress.isMulticastAddress()) socket.joinGroup(group, networkInterface);
            } catch (IOException e) {
                socket.close();
                socket = null;
                throw e;
            }
            // The threads are created only after socket set-up succeeds, so a failed start leaves
            // none running.
            receiveThread = new Thread(new MdnsLoop(this, 0));
            receiveThread.start();
            sendThread = new Thread(new MdnsLoop(this, 1));
            sendThread.start();
        }
    }

    public final synchronized void stop() {
        MulticastSocket s = socket;
        if (s != null) {
            stopped = true;
            try {
                // Errors from leaving are ignored, including the case where no group was joined
                // because the address was unicast.
                s.leaveGroup(group, networkInterface);
            } catch (IOException e) {
            }
            s.close();
            Thread r = receiveThread;
            if (r != null) {
                // Interrupt and join are retried until a join completes, so stop returns only
                // after each thread has ended; an interrupt of the calling thread is swallowed.
                do {
                    try {
                        r.interrupt();
                        r.join();
                        break;
                    } catch (InterruptedException e) {
                    }
                } while (true);
                receiveThread = null;
            }
            r = sendThread;
            if (r != null) {
                do {
                    try {
                        r.interrupt();
                        r.join();
                        break;
                    } catch (InterruptedException e) {
                    }
                } while (true);
                sendThread = null;
            }
            // The socket is cleared last, so a later start opens a new socket.
            socket = null;
        }
    }
}
