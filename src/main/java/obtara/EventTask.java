package obtara;

import android.view.inputmethod.CompletionInfo;

import client.ClientListener;

/**
 * Kind 3: new completions from the remote editor; 4: the remote side's device info; 5: an error on
 * the connection.
 */
public final class EventTask implements Runnable {
    public final VoiceSession session;
    public final int kind;
    public final Object value;

    public EventTask(VoiceSession session, int kind, Object value) {
        this.session = session;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        BluetoothAgent agent = session.owner;
        // The device info is stored before the listener check, so it is kept even when nobody
        // listens.
        if (kind == 4) {
            agent.buildInfo = value;
        }
        ClientListener listener = session.listener();
        if (listener == null) {
            return;
        }
        switch (kind) {
            case 3:
                listener.onCompletionsUpdated(agent, (CompletionInfo[]) value);
                return;
            case 4:
                listener.onDeviceInfoUpdated(agent, (RemoteDeviceInfo) value);
                return;
            // Every kind other than 3 and 4 lands here, and its value must be an Exception.
            default:
                listener.onClientError(agent, (Exception) value);
        }
    }
}
