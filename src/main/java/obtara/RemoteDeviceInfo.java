package obtara;

/**
 * The app's record of what a TV reports about itself: its name, its feature flags (bit 1, value 2,
 * is read by the remote screen) and its version.
 */
public final class RemoteDeviceInfo {
    public final String name;
    /**
     * Test a flag with a mask, e.g. (features & 2) != 0 for bit 1.
     */
    public final long features;
    public final int version;

    public RemoteDeviceInfo(String name, long features, int version) {
        this.name = name;
        this.features = features;
        this.version = version;
    }
}
