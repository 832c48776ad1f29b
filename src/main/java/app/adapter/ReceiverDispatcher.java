/*
 * Routes broadcasts to one of several behaviours chosen by the kind code given at construction,
 * casting the stored target to the type that branch expects. The branches cover refresh and intent
 * forwarding, connectivity and Wi-Fi changes that reconnect, restart or reset discovery, and a
 * filter registry that fans a broadcast out to its own receivers. Others handle screen presence,
 * network-type classification, Bluetooth discovery results, stopping the client service, network
 * monitoring and throttled device-list updates. Several branches post work to a Handler rather
 * than acting inline. The Bluetooth branch drives the scanner's timeout Handler and latch.
 */
package app.adapter;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.ads.b01;
import com.google.android.gms.internal.ads.cd;
import com.google.android.gms.internal.ads.eu0;
import com.google.android.gms.internal.ads.fv0;
import com.google.android.gms.internal.ads.ub;
import com.bratevio.irRemote.irblaster.tvremote.App_Utilities.ClientUtils.Client_Service;

import logging.LogRegistry;
import obtara.BluetoothEndpoint;
import obtara.BluetoothScanner;
import obtara.ConnectionFactory;
import obtara.DeviceNotifyTask;
import obtara.ScanStartTask;
import obtara.ServiceConstants;
import keyboard.NetworkMonitor;
import app.tcp.ActionRunnable;
import app.remote.control.DeviceListFragment;
import discovery.DiscoveryProvider;
import discovery.NetworkSession;
import discovery.StateListener;
import connection.ConnectionManager;
import connection.IntentConsumer;
import broadcast.FilterRegistry;
import broadcast.PresenceTracker;
import threading.MainThreadHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ReceiverDispatcher extends BroadcastReceiver {
    /**
     * Read on each broadcast; every value above 11 reaches the device-list branch.
     */
    public int kind;
    public final Object target;

    /**
     * Uses kind 11, the network-monitor branch.
     */
    public ReceiverDispatcher(ConnectionFactory factory) {
        this(11, (Object) factory);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            // Kind 0 ignores the intent and context and only asks the target to refresh.
            case 0:
                ((Refreshable) this.target).refresh();
                break;
            case 1:
                // Kind 1 forwards any non-null intent unchanged and drops a null one.
                if (intent != null) {
                    ((IntentConsumer) this.target).consume(intent);
                    break;
                }
                break;
            case 2:
                // Other actions are ignored. On a connectivity change, the manager is asked to
                // reconnect using its own current state.
                if (intent != null && intent.getAction() != null && intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    LogRegistry.get().info(ConnectionManager.TAG, "Network broadcast received");
                    ConnectionManager manager = (ConnectionManager) this.target;
                    manager.reconnect(manager.currentState());
                    break;
                }
                break;
            case 3:
                // Kind 3 reads the NetworkInfo extra of a Wi-Fi state change. CONNECTED restarts
                // each queued discovery provider only while the session is active, DISCONNECTED
                // tears discovery down, and any other state does nothing.
                if (intent.getAction().equals("android.net.wifi.STATE_CHANGE")) {
                    NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
                    NetworkSession session = (NetworkSession) this.target;
                    switch (networkInfo.getState()) {
                        case CONNECTED:
                            if (!session.active) {
                                break;
                            } else {
                                Iterator queueIterator = session.queue.iterator();
                                while (queueIterator.hasNext()) {
                                    ((DiscoveryProvider) queueIterator.next()).restart();
                                }
                                break;
                            }
                        case DISCONNECTED:
                            Handler mainHandler = MainThreadHolder.handler;
                            Log.w("Connect SDK", "Network connection is disconnected");
                            Iterator queueIterator = session.queue.iterator();
                            while (queueIterator.hasNext()) {
                                ((DiscoveryProvider) queueIterator.next()).reset();
                            }
                            // Pending requests and the state map are cleared after the providers
                            // are reset.
                            session.pendingRequests.clear();
                            Iterator stateIterator = session.stateMap.values().iterator();
                            while (stateIterator.hasNext()) {
                                stateIterator.next();
                                // Every state listener is told of the disconnect once per entry in
                                // the state map.
                                Iterator listenerIterator = session.stateListeners.iterator();
                                while (listenerIterator.hasNext()) {
                                    ((StateListener) listenerIterator.next()).onDisconnected();
                                }
                            }
                            // Because the map is cleared here, a second disconnect broadcast
                            // notifies no listener until entries are added again.
                            session.stateMap.clear();
                            break;
                        default:
                            break;
                    }
                    break;
                } else {
                    break;
                }
            case 4:
                // Kind 4 fans the broadcast out to registered receivers whose IntentFilter lists
                // its action. Matches are collected before any is invoked, so the map iteration
                // ends before receiver code runs. All of this happens under the registry's lock,
                // which a receiver re-entering the registry on the same thread can take again.
                FilterRegistry registry = (FilterRegistry) this.target;
                synchronized (registry) {
                    ArrayList arrayList = new ArrayList();
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) registry.filters).entrySet()) {
                        if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                            arrayList.add((BroadcastReceiver) entry.getKey());
                        }
                    }
                    int size = arrayList.size();
                    // Receivers run in the map's iteration order, each with the original context
                    // and intent.
                    for (int index = 0; index < size; index++) {
                        ((BroadcastReceiver) arrayList.get(index)).onReceive(context, intent);
                    }
                    break;
                }
            case 5:
                // Kind 5: USER_PRESENT sets present and SCREEN_OFF clears it. Other actions leave
                // the flag unchanged, so it reflects whichever of these two events came last.
                if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                    ((PresenceTracker) this.target).present = true;
                    break;
                } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    ((PresenceTracker) this.target).present = false;
                    break;
                } else {
                    break;
                }
            case 6:
                // Kind 6 calls d() on the target for any broadcast, whatever its action.
                ub adHandler = (ub) this.target;
                Handler handler = ub.v;
                adHandler.d();
                break;
            case 7:
                // Kind 7 likewise ignores the intent and passes 3 to c() on the target.
                cd adCallback = (cd) this.target;
                int y = cd.y;
                adCallback.c(3);
                break;
            case 8:
                // Kind 8 works out a code for the active network and reports it through fv0.f with
                // the target.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Maps the active network to a network type code.
                int networkType;
                // A missing ConnectivityManager gives 0, and so does a SecurityException while
                // reading network info.
                if (connectivityManager == null) {
                    networkType = 0;
                } else {
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        // No active network, or one that is not connected, gives 1.
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            // Traced cases: Wi-Fi and mobile IWLAN both give 2, GPRS or EDGE 3,
                            // the other listed mobile subtypes 4, LTE and WiMAX 5, an unlisted
                            // mobile subtype 6, Ethernet 7, and any other connection type 8.
                            switch (activeNetworkInfo.getType()) {
                                case ConnectivityManager.TYPE_MOBILE:
                                case ConnectivityManager.TYPE_MOBILE_DUN:
                                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                                    switch (activeNetworkInfo.getSubtype()) {
                                        case TelephonyManager.NETWORK_TYPE_GPRS:
                                        case TelephonyManager.NETWORK_TYPE_EDGE:
                                            networkType = 3;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_UMTS:
                                        case TelephonyManager.NETWORK_TYPE_CDMA:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                                        case TelephonyManager.NETWORK_TYPE_HSPA:
                                        case TelephonyManager.NETWORK_TYPE_IDEN:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                            networkType = 4;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_LTE:
                                            networkType = 5;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                                            networkType = 2;
                                            break;
                                        // NR gives 9 only when b01.a is at least Q; otherwise it
                                        // gives 0.
                                        case TelephonyManager.NETWORK_TYPE_NR:
                                            if (b01.a >= Build.VERSION_CODES.Q) {
                                                networkType = 9;
                                                break;
                                            }
                                            networkType = 0;
                                            break;
                                        default:
                                            networkType = 6;
                                            break;
                                    }
                                    break;
                                case ConnectivityManager.TYPE_WIFI:
                                    networkType = 2;
                                    break;
                                case ConnectivityManager.TYPE_WIMAX:
                                    networkType = 5;
                                    break;
                                case ConnectivityManager.TYPE_ETHERNET:
                                    networkType = 7;
                                    break;
                                default:
                                    networkType = 8;
                                    break;
                            }
                        }
                    } catch (SecurityException e) {
                        networkType = 0;
                    }
                }
                int sdkInt = b01.a;
                // When b01.a is at least S, a code of 5 is not reported directly. Instead, a
                // telephony callback adapter is registered on the main executor and unregistered
                // at once, and 5 is reported only if getting the service or registering throws.
                // Every other code, and any code below S, is reported as computed.
                if (sdkInt >= Build.VERSION_CODES.S && networkType == 5) {
                    fv0 telephonyCallbackHolder = (fv0) this.target;
                    TelephonyManager telephonyManager;
                    try {
                        telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    } catch (RuntimeException e) {
                        fv0.f(5, telephonyCallbackHolder);
                        break;
                    }
                    telephonyManager.getClass();
                    try {
                        eu0 telephonyCallbackAdapter = new eu0(telephonyCallbackHolder);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), telephonyCallbackAdapter);
                        telephonyManager.unregisterTelephonyCallback(telephonyCallbackAdapter);
                        break;
                    } catch (RuntimeException e) {
                        fv0.f(5, telephonyCallbackHolder);
                        break;
                    }
                } else {
                    fv0.f(networkType, (fv0) this.target);
                    break;
                }
            case 9:
                String action = intent.getAction();
                // Kind 9: a discovery start posts a ScanStartTask to the scanner's main handler
                // instead of running it inline.
                if ("android.bluetooth.adapter.action.DISCOVERY_STARTED".equals(action)) {
                    ((BluetoothScanner) this.target).mainHandler.post(new ScanStartTask(3, this));
                    break;
                } else if ("android.bluetooth.adapter.action.DISCOVERY_FINISHED".equals(action)) {
                    // When discovery finishes, any pending what-1 timeout is cancelled and what 2
                    // is sent to the timeout handler at once.
                    BluetoothScanner scanner = (BluetoothScanner) this.target;
                    scanner.scanning = false;
                    scanner.timeoutHandler.removeMessages(1);
                    scanner.timeoutHandler.sendEmptyMessage(2);
                    break;
                } else if ("android.bluetooth.device.action.FOUND".equals(action)) {
                    BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                    // A device that is missing or has no Bluetooth class is logged and skipped
                    // without touching the timeout.
                    if (bluetoothDevice == null) {
                        Log.e("ObtaRa.BluetoothAgnt", "Device is null for ACTION_FOUND");
                        break;
                    } else if (bluetoothDevice.getBluetoothClass() == null) {
                        Log.e("ObtaRa.BluetoothAgnt", "Device's Bluetooth class is null");
                        break;
                    } else {
                        // Only devices of the AUDIO_VIDEO major class
                        // are sorted into found or matched; unknown devices go to foundDevices and
                        // known ones are reported at once.
                        if (bluetoothDevice.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.AUDIO_VIDEO) {
                            BluetoothScanner scanner = (BluetoothScanner) this.target;
                            if (!scanner.knownDevices.contains(bluetoothDevice)) {
                                scanner.foundDevices.add(bluetoothDevice);
                            } else {
                                scanner.matchedDevices.add(bluetoothDevice);
                                BluetoothEndpoint bluetoothEndpoint = new BluetoothEndpoint(bluetoothDevice, bluetoothDevice.getName());
                                scanner.mainHandler.post(new DeviceNotifyTask(this, bluetoothEndpoint, 0));
                            }
                        }
                        // Every usable found device, audio/video or not, pushes the what-1 timeout
                        // back to 5000 ms from now, so it fires 5 s after the last device seen.
                        // For example, devices at 0 s and 3 s make it fire at 8 s.
                        BluetoothScanner scanner = (BluetoothScanner) this.target;
                        scanner.timeoutHandler.removeMessages(1);
                        scanner.timeoutHandler.sendEmptyMessageDelayed(1, 5000);
                        break;
                    }
                } else if ("android.bluetooth.device.action.UUID".equals(action)) {
                    // UUID results count only for the scanner's target device, matched by address;
                    // results for other devices are ignored and leave the latch alone.
                    BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                    if (bluetoothDevice != null) {
                        BluetoothScanner scanner = (BluetoothScanner) this.target;
                        BluetoothDevice targetDevice = scanner.targetDevice;
                        if (targetDevice != null && TextUtils.equals(bluetoothDevice.getAddress(), targetDevice.getAddress())) {
                            // The UUID list is checked only when no scan is running. Each entry is
                            // upper-cased before parsing and compared with the service UUID, and
                            // each equal entry adds and reports the device.
                            if (!scanner.scanning) {
                                Parcelable[] parcelableArrayExtra = intent.getParcelableArrayExtra("android.bluetooth.device.extra.UUID");
                                if (parcelableArrayExtra != null) {
                                    for (Parcelable parcelable : parcelableArrayExtra) {
                                        if (ServiceConstants.serviceUuid.equals(UUID.fromString(parcelable.toString().toUpperCase()))) {
                                            scanner.matchedDevices.add(bluetoothDevice);
                                            BluetoothEndpoint bluetoothEndpoint = new BluetoothEndpoint(bluetoothDevice, bluetoothDevice.getName());
                                            scanner.mainHandler.post(new DeviceNotifyTask(this, bluetoothEndpoint, 1));
                                        }
                                    }
                                }
                            }
                            // The latch is counted down for the target device whether or not a
                            // UUID matched or a scan was running, so a thread waiting on it is
                            // released either way.
                            scanner.latch.countDown();
                            break;
                        }
                    }
                }
                break;
            case 10:
                // Kind 10 stops the client service, removes its foreground notification and
                // records that it is no longer in the foreground.
                int serviceFlag = Client_Service.serviceFlag;
                Client_Service client_Service = (Client_Service) this.target;
                client_Service.stopSelf();
                client_Service.stopForeground(true);
                client_Service.foreground = false;
                break;
            case 11:
                NetworkMonitor networkMonitor = (NetworkMonitor) this.target;
                // Kind 11: connected is true only when an active network exists and reports itself
                // connected.
                NetworkInfo activeNetwork = networkMonitor.connectivityManager.getActiveNetworkInfo();
                boolean connected;
                if (activeNetwork == null || !activeNetwork.isConnected()) {
                    connected = false;
                } else {
                    connected = true;
                }
                // isPending is read before clearState, so the deactivate step below sees the state
                // as it was when the broadcast arrived.
                boolean isPending = networkMonitor.isPending();
                if (!connected) {
                    networkMonitor.clearState();
                }
                // An active monitor that was pending is switched off first. When connected, it is
                // switched back on and a fresh check is scheduled if it is still pending or
                // inactive.
                if (networkMonitor.active && isPending) {
                    networkMonitor.active = false;
                    networkMonitor.deactivate();
                }
                // When disconnected, nothing is posted while retrying is set. Otherwise getAndSet
                // lets only the first broadcast post the ActionRunnable while pendingFlag stays
                // true.
                if (connected) {
                    networkMonitor.retrying = false;
                    if (networkMonitor.isPending() || !networkMonitor.active) {
                        networkMonitor.active = true;
                        networkMonitor.scheduleCheck(NetworkMonitor.createTask());
                    }
                } else if (!networkMonitor.retrying && !networkMonitor.pendingFlag.getAndSet(true)) {
                    networkMonitor.handler.post(new ActionRunnable(3, networkMonitor));
                    break;
                }
                break;
            default:
                // Any other kind flushes the device list, then sends pending entries only if more
                // than 200 ms have passed since lastSentTime. For example, with lastSentTime 1000,
                // a broadcast at 1150 only flushes, while one at 1250 also sends.
                DeviceListFragment deviceList = (DeviceListFragment) this.target;
                deviceList.flush();
                if (System.currentTimeMillis() - deviceList.lastSentTime > 200) {
                    DeviceListFragment.sendPending(deviceList);
                    break;
                }
                break;
        }
    }

    public ReceiverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Matches the other generic constructor except for argument order.
     */
    public ReceiverDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
