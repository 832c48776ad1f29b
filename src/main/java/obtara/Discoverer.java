package obtara;

import android.os.Handler;

import app.remote.control.DeviceListCallback;

/**
 * Finds the TVs on the network and reports each to a callback.
 */
public abstract class Discoverer {

    public abstract void startDiscovery(DeviceListCallback listener, Handler handler);

    /**
     * Ends the search that startDiscovery began.
     */
    public abstract void stopDiscovery();
}
