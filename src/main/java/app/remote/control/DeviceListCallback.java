package app.remote.control;

import android.os.Handler;

import obtara.ServiceInfo;

/**
 * The app's discovery callback of the device list: reported tells new services from ones already
 * reported, handler is the handler services are reported on, report hands a service to the list.
 */
public final class DeviceListCallback {
    public final DeviceListFragment owner;
    /**
     * flush clears this set, so services found again after a network change are reported anew.
     */
    public final ReportedItems reported = new ReportedItems();
    public final Handler handler;

    public DeviceListCallback(DeviceListFragment owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    /**
     * Runs on the discovery threads; addService hands the list change to the main thread.
     */
    public final void report(ServiceInfo info) {
        owner.addService(info);
    }
}
