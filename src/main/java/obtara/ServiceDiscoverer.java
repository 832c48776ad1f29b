/*
 * Starts and stops discovery of _androidtvremote._tcp services for one listener per instance. In
 * mode 0, startDiscovery adds a ListenerRecord to the ConnectionFactory and, if the factory is not
 * running, marks it running, registers a connectivity receiver and starts responders on the
 * current interfaces. stopDiscovery reverses those steps, removes the record and releases the
 * factory. In other modes an NsdManager gets a DiscoveryListener. activeListener holds whatever is
 * currently registered, and starting again first stops that registration.
 */
package obtara;

import android.content.IntentFilter;
import android.net.nsd.NsdManager;
import android.os.Handler;

import java.util.concurrent.Executors;

import app.remote.control.DeviceListCallback;
import androidx.fragment.app.FragmentActivity;
import app.adapter.ReceiverDispatcher;
import keyboard.NetworkMonitor;

/**
 * Discovers services in one of two ways. Mode 0 uses the custom mDNS factory; every other mode
 * uses the platform NsdManager.
 */
public final class ServiceDiscoverer extends Discoverer {
    public final int mode;
    public final Object discovery;
    public final Object executor;
    public Object activeListener;
    public final String serviceType;

    /**
     * In mode 0, executor holds the activity itself; otherwise it holds a new single-thread
     * executor.
     */
    public ServiceDiscoverer(int mode, FragmentActivity host) {
        this.mode = mode;
        if (this.mode == 0) {
            this.executor = host;
            // The factory takes the full name including the local domain, whereas NsdManager takes
            // the type without a domain.
            this.serviceType = "_androidtvremote._tcp.local.";
            this.discovery = new ConnectionFactory(host, "_androidtvremote._tcp.local.");
            return;
        }
        this.executor = Executors.newSingleThreadExecutor();
        this.serviceType = "_androidtvremote._tcp.";
        // "servicediscovery" is the platform's NSD service name.
        this.discovery = (NsdManager) host.getSystemService("servicediscovery");
    }

    @Override
    public final void startDiscovery(DeviceListCallback listener, Handler handler) {
        switch (this.mode) {
            default: {
                // Only one registration is tracked, so an earlier one is stopped before
                // activeListener is overwritten.
                if (this.activeListener != null) {
                    this.stopDiscovery();
                }
                DiscoveryListener discoveryListener = new DiscoveryListener(this, listener);
                this.activeListener = discoveryListener;
                ((NsdManager) this.discovery).discoverServices(this.serviceType, NsdManager.PROTOCOL_DNS_SD, discoveryListener);
                return;
            }
            case 0: {
                if (this.activeListener != null) {
                    this.stopDiscovery();
                }
                ConnectionFactory factory = (ConnectionFactory) this.discovery;
                ListenerRecord record = new ListenerRecord(this, listener, factory);
                this.activeListener = record;
                synchronized (factory.listeners) {
                    if (factory.listeners.contains(record)) {
                        throw new IllegalArgumentException("the same listener cannot be added twice");
                    }
                    factory.listeners.add(record);
                }
                ConnectionFactory started = (ConnectionFactory) this.discovery;
                // The factory is brought up only when not already running; otherwise the listener
                // is just added to its list.
                if (!started.running) {
                    started.running = true;
                    started.setState(1);
                    // An existing connectivity receiver is reused rather than registered twice.
                    if (started.receiver == null) {
                        ReceiverDispatcher receiver = started.receiver = new ReceiverDispatcher(started);
                        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                        started.context.registerReceiver(receiver, filter);
                    }
                    started.suspended = false;
                    // Responders start on the interfaces NetworkMonitor reports whenever the
                    // factory needs a restart or is inactive.
                    if (started.needsRestart() || !started.active) {
                        started.active = true;
                        started.startResponders(NetworkMonitor.getInterfaces());
                    }
                }
            }
        }
    }

    @Override
    public final void stopDiscovery() {
        switch (this.mode) {
            default: {
                if (this.activeListener != null) {
                    ((NsdManager) this.discovery).stopServiceDiscovery((DiscoveryListener) this.activeListener);
                    this.activeListener = null;
                }
                return;
            }
            case 0: {
                if (this.activeListener != null) {
                    ConnectionFactory factory = (ConnectionFactory) this.discovery;
                    // When the factory is running it is shut down whatever other records remain in
                    // its list, before this record is removed.
                    if (factory.running) {
                        ReceiverDispatcher receiver = factory.receiver;
                        if (receiver != null) {
                            try {
                                factory.context.unregisterReceiver(receiver);
                            } catch (IllegalArgumentException e) {
                                // receiver was not registered
                            }
                            factory.receiver = null;
                        }
                        factory.active = false;
                        factory.stopResponders();
                        // A null token removes every pending post and message, including listener
                        // deliveries queued by handleResponse.
                        factory.handler.removeCallbacksAndMessages(null);
                        factory.running = false;
                        factory.setState(0);
                    }
                    // The factory, seen through its NetworkMonitor supertype, owns the listener
                    // list, which is locked for the removal.
                    NetworkMonitor monitor = (ConnectionFactory) this.discovery;
                    ListenerRecord record = (ListenerRecord) this.activeListener;
                    if (record == null) {
                        throw new IllegalArgumentException("listener cannot be null");
                    }
                    synchronized (monitor.listeners) {
                        monitor.listeners.remove(record);
                    }
                    ((ConnectionFactory) this.discovery).release();
                    // Clearing the field lets a later stop return at once without touching the
                    // factory.
                    this.activeListener = null;
                }
            }
        }
    }
}
