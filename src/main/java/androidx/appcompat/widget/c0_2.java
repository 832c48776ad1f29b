package androidx.appcompat.widget;

import android.os.Handler;

import app.remote.control.InputThrottler;
import obtara.ServiceInfo;

/**
 * The app's discovery callback of the device list: f tells new services from ones already reported,
 * d is the handler services are reported on, c hands a service to the list.
 */
public final class c0_2 {
    public final InputThrottler owner;
    public final w_2 f = new w_2();
    public final Handler d;

    public c0_2(InputThrottler owner, Handler d) {
        this.owner = owner;
        this.d = d;
    }

    public final void c(ServiceInfo info) {
        owner.addService(info);
    }
}
