package androidx.activity;

import app.remote.RemoteClientCallback;

/**
 * The app's UI-thread step; kind 29: the Android TV connected, so the remote screen's connecting
 * state ends.
 */
public final class i_2 implements Runnable {
    public final int kind;
    public final Object target;

    public i_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        RemoteClientCallback callback = (RemoteClientCallback) target;
        callback.activity.hideConnecting();
    }
}
