package app.tcp;

import android.os.Binder;

import com.bratevio.irRemote.irblaster.tvremote.App_Utilities.ClientUtils.Client_Service;

/**
 * Binder handing the bound Client_Service back to clients in the same process.
 */
public final class LocalBinder extends Binder {
    public final Client_Service service;
    /**
     * The bound screen's listeners, which the service's channels report to.
     */
    public final obtara.VoiceCallbacks callbacks = new obtara.VoiceCallbacks();

    public LocalBinder(Client_Service service) {
        this.service = service;
    }
}
