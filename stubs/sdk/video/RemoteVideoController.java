// Stand-in for the ads SDK's remote video controller (compile-only): drops the callbacks it is given.
package video;

import android.os.RemoteException;

public class RemoteVideoController {
    public void setCallbacks(VideoCallbacksWrapper callbacks) throws RemoteException {
    }
}
