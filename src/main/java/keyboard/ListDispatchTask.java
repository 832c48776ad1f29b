package keyboard;

import android.os.Handler;

import androidx.appcompat.widget.c0_2;
import androidx.appcompat.widget.w_2;

import java.util.ArrayList;
import java.util.List;

import obtara.ListenerRecord;
import obtara.ListenerRunnable;
import obtara.ServiceInfo;
import obtara.ServiceInfo2;

/**
 * Mode 0 reports the service to each record and posts to the callback's handler only when h
 * returns 2; any other mode calls c directly.
 */
public final class ListDispatchTask implements Runnable {
    public final int mode;
    public final List items;
    public final ServiceInfo2 params;

    public ListDispatchTask(ArrayList items, ServiceInfo2 params, int mode) {
        this.mode=mode;
        this.items = items;
        this.params = params;
    }

    public final void run() {
        switch(this.mode){
            case 0:
                for(ListenerRecord record:(List<ListenerRecord>)this.items) {
                        record.getClass();
                        ServiceInfo2 info = this.params;
                        // A service without a host, type or name is skipped for every record.
                        if (info != null && info.host != null && info.serviceType != null && info.name != null) {
                            ServiceInfo serviceInfo = new ServiceInfo(info.name, info.port, info.host, info.serviceType, info.attributes);
                            c0_2 callback= record.callback;
                            if (((w_2) callback.f).h(serviceInfo, false) == 2) {
                                ((Handler) callback.d).post(new ListenerRunnable(callback, serviceInfo, 2));
                            }
                        }
                }

                return;
             default:
                for(ListenerRecord record:(List<ListenerRecord>)this.items) {
                        record.getClass();
                        ServiceInfo2 info = this.params;
                        if (info != null && info.host != null && info.serviceType != null && info.name != null) {
                            record.callback.c(new ServiceInfo(info.name, info.port, info.host, info.serviceType, info.attributes));
                        }
                }

               return;

        }

    }
}
