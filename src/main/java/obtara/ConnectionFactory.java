package obtara;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import keyboard.NetworkMonitor;

/**
 * The app's own mDNS discovery of one service type: one MdnsResponder per network interface, and the
 * services they found, by host name.
 */
public final class ConnectionFactory extends NetworkMonitor {
    public final String serviceType;
    public final HashMap<String, CachedRecord> serviceCache = new HashMap<>();
    public final ArrayList<MdnsResponder> responders = new ArrayList<>();
    public List<NetworkInterface> interfaces = Collections.emptyList();

    public ConnectionFactory(Context context, String serviceType) {
        super(context);
        this.serviceType = serviceType;
    }

    /**
     * The listeners at this moment, or null when there are none.
     */
    public final ArrayList copyListeners() {
        synchronized (listeners) {
            // A copy, so callers can walk the listeners without holding the lock and without
            // seeing later changes.
            return listeners.isEmpty() ? null : new ArrayList(listeners);
        }
    }

    public final void setState(int state) {
        notifyState(state);
    }

    public final boolean needsRestart() {
        return isPending();
    }

    /**
     * Replaces any running responders, so each interface in the list has at most one. A responder
     * whose start fails is stopped and left out, and the others still run.
     */
    public final synchronized void startResponders(List<NetworkInterface> list) {
        stopResponders();
        closed = false;
        pendingFlag.set(false);
        interfaces = list;
        for (NetworkInterface ni : list) {
            MdnsResponder responder = new MdnsResponder(this, serviceType, ni);
            try {
                responder.start();
                responders.add(responder);
            } catch (IOException e) {
                Log.w("ConnectionFactory", "Cannot start mDNS on " + ni.getName(), e);
                responder.stop();
            }
        }
    }

    public final synchronized void stopResponders() {
        for (MdnsResponder responder : responders) {
            responder.stop();
        }
        responders.clear();
    }

    @Override
    public final boolean isPending() {
        // List equality compares element by element in order, so the same interfaces in a new
        // order also count as a change.
        return !NetworkMonitor.getInterfaces().equals(interfaces);
    }

    @Override
    public final void scheduleCheck(List<NetworkInterface> list) {
        startResponders(list);
    }

    @Override
    public final void deactivate() {
        stopResponders();
    }

    @Override
    public final void clearState() {
        synchronized (serviceCache) {
            serviceCache.clear();
        }
    }

    @Override
    public final void release() {
        stopResponders();
        // Emptying the list makes any later non-empty interface list compare as a change.
        interfaces = Collections.emptyList();
        clearState();
    }
}
