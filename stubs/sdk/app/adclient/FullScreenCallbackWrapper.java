// Stand-in for the ads SDK's wrapper that carries a FullScreenContentCallback to the remote ad.
package app.adclient;

import app.adapter.FullScreenCallback;

public final class FullScreenCallbackWrapper {
    public final FullScreenCallback callback;

    public FullScreenCallbackWrapper(FullScreenCallback callback) {
        this.callback = callback;
    }
}
