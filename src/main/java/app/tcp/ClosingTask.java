/*
 * Every code does the same thing. The constructor stores owner in each branch, and run only
 * reaches owner.client's voiceSession. A client that is not a TcpClient throws ClassCastException,
 * and a null client or session throws NullPointerException; otherwise run has no visible effect.
 */
package app.tcp;

import remote.RemoteControlFragment;

public final class ClosingTask implements Runnable {
    public final RemoteControlFragment owner;
    public final int code;

    public ClosingTask(RemoteControlFragment owner, byte wasGraceful, int code) {
        this.code = code;
        switch (code) {
            case 1:
                this.owner = owner;
                break;
            case 2:
                this.owner = owner;
                break;
            default:
                this.owner = owner;
        }
    }

    @Override
    public final void run() {
        switch (code) {
            case 0:
                TcpClient client = (TcpClient)owner.client;
                client.voiceSession.getClass();
                break;

            case 1:
                TcpClient client1 = (TcpClient)owner.client;
                client1.voiceSession.getClass();
                break;

            default:
                TcpClient client2 = (TcpClient)owner.client;
                client2.voiceSession.getClass();
                break;
        }
    }
}
