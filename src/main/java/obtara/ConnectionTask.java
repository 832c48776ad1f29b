package obtara;

import app.tcp.PacketConstants;
import codec.Codec;

/**
 * Voice session that also records a retry count and the agent that owns it.
 */
public final class ConnectionTask extends VoiceSession {

    public final int retries;
    public final BluetoothAgent owner;

    public ConnectionTask(BluetoothAgent agent, BluetoothAgent agent2, Codec codec, VoiceCallbacks callbacks, PacketConstants constants, int retries2) {
        super(agent2, codec, callbacks, constants);
        retries = retries2;
        owner = agent;
    }
}
