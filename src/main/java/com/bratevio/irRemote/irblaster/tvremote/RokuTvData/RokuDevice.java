package com.bratevio.irRemote.irblaster.tvremote.RokuTvData;

/**
 * A Roku found on the network: host is its ECP base URL with no trailing slash
 * (http://IP:8060), name what the list shows.
 */
public final class RokuDevice {
    public final String host;
    public final String name;

    public RokuDevice(String host, String name) {
        this.host = host;
        this.name = name;
    }

    /**
     * Any list that shows a device through toString shows its name, not its host.
     */
    @Override
    public String toString() {
        return name;
    }
}
