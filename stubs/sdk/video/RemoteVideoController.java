// Stand-in for the ads SDK's remote video controller (compile-only): keeps the callbacks it is given.
package video;

import android.os.RemoteException;

public class RemoteVideoController {
    public VideoCallbacksWrapper callbacks;

    public void setCallbacks(VideoCallbacksWrapper callbacks) throws RemoteException {
        this.callbacks = callbacks;
    }
}
