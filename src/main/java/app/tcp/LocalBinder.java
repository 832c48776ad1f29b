package app.tcp;

import android.os.Binder;

import com.bratevio.irRemote.irblaster.tvremote.App_Utilities.ClientUtils.Client_Service;

/**
 * Binder handing the bound Client_Service back to clients in the same process.
 */
public final class LocalBinder extends Binder {
    public final Client_Service service;

    public LocalBinder(Client_Service service) {
        this.service = service;
    }
}
