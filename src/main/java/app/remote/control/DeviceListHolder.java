package app.remote.control;

/**
 * The app's holder of a deferred action's target (ActionRunnable 5: the device list whose status
 * line is hidden).
 */
public final class DeviceListHolder {
    public final int kind;
    public final DeviceListFragment deviceList;

    public DeviceListHolder(int kind, DeviceListFragment deviceList) {
        this.kind = kind;
        this.deviceList = deviceList;
    }
}
