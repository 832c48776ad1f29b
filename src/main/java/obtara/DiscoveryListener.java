package obtara;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import app.remote.control.DeviceListCallback;

import java.util.ArrayList;

/**
 * Discovery through the platform's NsdManager (ServiceDiscoverer mode 1): each service found is
 * resolved and, when new, posted to the callback.
 */
public final class DiscoveryListener implements NsdManager.DiscoveryListener {
    public final ServiceDiscoverer discoverer;
    public final DeviceListCallback callback;

    public DiscoveryListener(ServiceDiscoverer discoverer, DeviceListCallback callback) {
        this.discoverer = discoverer;
        this.callback = callback;
    }

    @Override
    public final void onServiceFound(NsdServiceInfo service) {
        ((NsdManager) discoverer.discovery).resolveService(service, new NsdManager.ResolveListener() {
            @Override
            public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                Log.w("DiscoveryListener", "Cannot resolve " + serviceInfo.getServiceName() + ": " + errorCode);
            }

            @Override
            public void onServiceResolved(NsdServiceInfo serviceInfo) {
                // Without a host there is no address to reach, so the result is dropped.
                if (serviceInfo.getHost() == null) {
                    return;
                }
                // NsdServiceInfo gives no TXT attributes here, so the list starts empty.
                // getHostName may do a reverse lookup when the address came without a name.
                ServiceInfo info = new ServiceInfo(serviceInfo.getServiceName(), serviceInfo.getPort(), serviceInfo.getHost(),
                        serviceInfo.getHost().getHostName(), new ArrayList());
                // Only a result of 2 (not reported before) is posted, so repeated resolves of one
                // service are not reported again.
                if (callback.reported.record(info, false) == 2) {
                    callback.handler.post(new ListenerRunnable(callback, info, 2));
                }
            }
        });
    }

    @Override
    public final void onServiceLost(NsdServiceInfo service) {
    }

    @Override
    public final void onDiscoveryStarted(String serviceType) {
    }

    @Override
    public final void onDiscoveryStopped(String serviceType) {
    }

    @Override
    public final void onStartDiscoveryFailed(String serviceType, int errorCode) {
        Log.w("DiscoveryListener", "Discovery of " + serviceType + " failed: " + errorCode);
    }

    @Override
    public final void onStopDiscoveryFailed(String serviceType, int errorCode) {
        Log.w("DiscoveryListener", "Stopping discovery of " + serviceType + " failed: " + errorCode);
    }
}
