// Stand-in for the ads SDK's remote ad-manager interface; takes the full-screen callback and does nothing with it.
package app.adclient;

import android.os.RemoteException;

public class AdManagerBinder {
    public void setFullScreenCallback(FullScreenCallbackWrapper callback) throws RemoteException {
    }
}
