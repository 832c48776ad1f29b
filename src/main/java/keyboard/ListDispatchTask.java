/*
 * Delivers one discovered mDNS service to each listener record in a list, building a fresh
 * ServiceInfo from it for each record. The items list is read as ListenerRecord elements through
 * an unchecked cast, so any other element type fails with ClassCastException while running.
 */
package keyboard;

import app.remote.control.DeviceListCallback;

import java.util.ArrayList;
import java.util.List;

import obtara.ListenerRecord;
import obtara.ListenerRunnable;
import obtara.ServiceInfo;
import obtara.MdnsServiceInfo;

/**
 * Mode 0 reports the service to each record and posts to the callback's handler only when record
 * returns 2; any other mode calls report directly.
 */
public final class ListDispatchTask implements Runnable {
    /**
     * 0 selects the record-then-post path; every other value selects direct reporting.
     */
    public final int mode;
    public final List items;
    public final MdnsServiceInfo params;

    public ListDispatchTask(ArrayList items, MdnsServiceInfo params, int mode) {
        this.mode=mode;
        this.items = items;
        this.params = params;
    }

    public final void run() {
        switch(this.mode){
            case 0:
                for(ListenerRecord record:(List<ListenerRecord>)this.items) {
                        // A null record throws NullPointerException here, stopping delivery to the
                        // records after it.
                        record.getClass();
                        MdnsServiceInfo info = this.params;
                        // A service without an address, host name or name is skipped for every record.
                        if (info != null && info.address != null && info.hostname != null && info.serviceName != null) {
                            ServiceInfo serviceInfo = new ServiceInfo(info.serviceName, info.port, info.address, info.hostname, info.attributes);
                            DeviceListCallback callback= record.callback;
                            // The service is recorded with false, and only a result of 2 leads to
                            // a post, which then runs later on the callback handler's thread.
                            if (callback.reported.record(serviceInfo, false) == 2) {
                                callback.handler.post(new ListenerRunnable(callback, serviceInfo, 2));
                            }
                        }
                }

                return;
             default:
                for(ListenerRecord record:(List<ListenerRecord>)this.items) {
                        record.getClass();
                        MdnsServiceInfo info = this.params;
                        if (info != null && info.address != null && info.hostname != null && info.serviceName != null) {
                            // Reported on the thread running this task, without going through the
                            // handler.
                            record.callback.report(new ServiceInfo(info.serviceName, info.port, info.address, info.hostname, info.attributes));
                        }
                }

               return;

        }

    }
}
