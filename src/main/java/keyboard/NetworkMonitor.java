package keyboard;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.adapter.ReceiverDispatcher;
import app.tcp.MdnsConstants;

/**
 * Keeps a network job (discovery) running on the network interfaces that are up: started on the
 * interfaces of the moment, started again when they change, dropped when the network goes away
 * (ReceiverDispatcher kind 11 on connectivity changes, ActionRunnable 3 after a loss).
 */
public abstract class NetworkMonitor {
    public final Context context;
    public final ConnectivityManager connectivityManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList listeners = new ArrayList();
    /**
     * Set while a loss of the network is being handled (one ActionRunnable 3 at a time).
     */
    public final AtomicBoolean pendingFlag = new AtomicBoolean();
    public ReceiverDispatcher receiver;
    public boolean running;
    public boolean suspended;
    public boolean active;
    public boolean retrying;
    public boolean closed;
    public int state;

    public NetworkMonitor(Context context) {
        this.context = context;
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Whether the interfaces changed since the job last started on them.
     */
    public abstract boolean isPending();

    /**
     * Starts the job on these interfaces.
     */
    public abstract void scheduleCheck(List<NetworkInterface> interfaces);

    /**
     * Stops the job on every interface.
     */
    public abstract void deactivate();

    /**
     * Forgets what the job found.
     */
    public abstract void clearState();

    /**
     * Stops the job and forgets what it found.
     */
    public abstract void release();

    /**
     * 0 stopped, 1 running, 2 no network.
     */
    public void notifyState(int state) {
        this.state = state;
    }

    /**
     * Returns the same list as getInterfaces.
     */
    public static List<NetworkInterface> createTask() {
        return getInterfaces();
    }

    /**
     * The interfaces that are up, can multicast and have an IPv4 address, loopback excepted; for a
     * unicast mDNS group (127.0.0.1 in runs and tests) the interface that holds it.
     */
    public static List<NetworkInterface> getInterfaces() {
        ArrayList<NetworkInterface> result = new ArrayList<>();
        try {
            // A group address that is not multicast means only the interface holding that address
            // is used, or none if no interface holds it.
            if (!MdnsConstants.groupAddress.isMulticastAddress()) {
                NetworkInterface ni = NetworkInterface.getByInetAddress(MdnsConstants.groupAddress);
                if (ni != null) {
                    result.add(ni);
                }
                return result;
            }
            Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces returns null when the device has no interfaces.
            if (all == null) {
                return result;
            }
            for (NetworkInterface ni : Collections.list(all)) {
                // Interfaces that are down, loopback or unable to multicast are skipped before
                // their addresses are read.
                if (!ni.isUp() || ni.isLoopback() || !ni.supportsMulticast()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // One IPv4 address is enough; IPv6-only interfaces are left out, and each
                    // interface is added at most once.
                    if (address instanceof Inet4Address) {
                        result.add(ni);
                        break;
                    }
                }
            }
        } catch (SocketException e) {
            // On failure, the interfaces collected so far are returned, possibly none.
            Log.w("NetworkMonitor", "Cannot list the network interfaces", e);
        }
        return result;
    }
}
