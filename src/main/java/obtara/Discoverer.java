package obtara;

import android.os.Handler;

import androidx.appcompat.widget.c0_2;

/**
 * Finds the TVs on the network and reports each to a callback.
 */
public abstract class Discoverer {

    public abstract void startDiscovery(c0_2 listener, Handler handler);

    public abstract void stopDiscovery();
}
