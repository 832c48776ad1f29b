package app.remote;

/**
 * The app's UI-thread step; kind 29: the Android TV connected, so the remote screen's connecting
 * state ends.
 */
public final class HideConnectingTask implements Runnable {
    public final int kind;
    public final Object target;

    public HideConnectingTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // target must be a RemoteClientCallback; any other object throws ClassCastException here.
        RemoteClientCallback callback = (RemoteClientCallback) target;
        callback.activity.hideConnecting();
    }
}
