package obtara;

import android.content.ServiceConnection;

import client.ClientListener;

/**
 * Where a channel's events go: the client listener of the bound screen, and the screen's service
 * connection (told when the service goes away).
 */
public final class VoiceCallbacks {
    /**
     * Volatile, so a listener set on one thread is seen by the handler thread that reads it.
     */
    public volatile ClientListener listener;
    public volatile ServiceConnection serviceListener;
}
