/*
 * Acts on the voice session of owner.client. Code 0 first clears the session owner's batching
 * state (flag off, size 0, data null) and then posts SessionTask with mode 0. Any other code posts
 * SessionTask with mode 1 and leaves batching untouched.
 */
package app.tcp;

import obtara.SessionTask;
import obtara.VoiceSession;

import remote.RemoteControlFragment;

public final class ClearTask implements Runnable {
    public final RemoteControlFragment owner;
    public final int code;
    public final int value;

    /**
     * Arguments come in the order owner, value, code. For example, new ClearTask(f, 7, 0) clears
     * batching and then posts a SessionTask with value 7 and mode 0.
     */
    public ClearTask(RemoteControlFragment owner, int value, int code) {
        this.code = code;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (code) {
            case 0:
                TcpClient client = (TcpClient)owner.client;
                VoiceSession voiceSession = client.voiceSession;
                voiceSession.owner.batching = false;
                voiceSession.owner.batchSize = 0;
                voiceSession.owner.batchData = null;
                SessionTask task = new SessionTask(voiceSession, value, 0);
                voiceSession.owner.post(task);
                break;

            default:
                TcpClient client1 = (TcpClient)owner.client;
                VoiceSession voiceSession1 = client1.voiceSession;
                voiceSession1.getClass();
                SessionTask task1 = new SessionTask(voiceSession1, value, 1);
                voiceSession1.owner.post(task1);
                break;
        }
    }
}
