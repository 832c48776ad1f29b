/*
 * Acts on owner.client's voice session. Code 0 flushes the session directly, code 1 resets its
 * codec directly, and any other code posts PairTask mode 1 to the session's owner instead of
 * acting on the current thread.
 */
package app.tcp;

import obtara.PairTask;
import obtara.VoiceSession;

import remote.RemoteControlFragment;

public final class FlushTask implements Runnable {
    public final int code;
    public final RemoteControlFragment owner;

    public FlushTask(RemoteControlFragment owner, int code) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (code) {
            case 0:
                TcpClient client = (TcpClient)owner.client;
                client.voiceSession.flush();
                break;

            case 1:
                TcpClient client1 = (TcpClient)owner.client;
                client1.voiceSession.codec.reset();
                break;

            default:
                TcpClient client2 = (TcpClient)owner.client;
                VoiceSession voiceSession = client2.voiceSession;
                voiceSession.getClass();
                PairTask task = new PairTask(voiceSession, 1);
                voiceSession.owner.post(task);
                break;
        }
    }
}
