package obtara;

import client.ClientListener;

/**
 * Kind 0: the remote text input finished; kind 1: a new sound level (value) for the voice input.
 */
public final class SessionTask implements Runnable {
    /**
     * The session whose listener and owner get the event; read only when the task runs.
     */
    public final VoiceSession session;
    public final int value;
    public final int kind;

    public SessionTask(VoiceSession session, int value, int kind) {
        this.session = session;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ClientListener listener = session.listener();
        // No screen is bound when the listener is null, so the event is dropped.
        if (listener == null) {
            return;
        }
        switch (kind) {
            case 0:
                listener.onTextInputFinished(session.owner);
                return;
            // Any kind other than 0 is taken as a sound level.
            default:
                listener.onSoundLevelChanged(session.owner, value);
        }
    }
}
