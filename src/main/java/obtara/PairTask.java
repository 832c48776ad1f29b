package obtara;

import client.ClientListener;

/**
 * Connection state changes of a channel: 1 ready (the remote side accepts input), 2 the connection
 * failed, 3 connected, 4 disconnected, 5 disconnected after the keep-alive timed out.
 */
public final class PairTask implements Runnable {
    public final VoiceSession session;
    public final int kind;

    public PairTask(VoiceSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final void run() {
        BluetoothAgent agent = session.owner;
        // Flags change before the listener check, so they are right even with no listener.
        // Connected (3) leaves them alone, because input is only accepted after ready (1).
        switch (kind) {
            case 1:
                agent.ready = true;
                agent.active = true;
                break;
            case 3:
                break;
            default:
                agent.ready = false;
                agent.active = false;
                break;
        }
        ClientListener listener = session.listener();
        if (listener == null) {
            return;
        }
        switch (kind) {
            case 1:
                listener.onClientReady(agent);
                return;
            case 2:
                listener.onClientConnectFailed(agent);
                return;
            case 3:
                listener.onClientConnected(agent);
                return;
            // A keep-alive timeout reaches the listener as an error followed by a disconnect.
            case 5:
                listener.onClientError(agent, new ResponseTimeoutException());
                listener.onClientDisconnected(agent);
                return;
            // Kind 4 and any unknown kind report a plain disconnect.
            default:
                listener.onClientDisconnected(agent);
        }
    }
}
