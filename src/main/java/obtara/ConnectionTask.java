/*
 * A VoiceSession that also stores a retry count and an owning agent, both fixed at construction.
 * The agent given to the superclass need not be the owner.
 */
package obtara;

import app.tcp.PacketConstants;
import codec.Codec;

public final class ConnectionTask extends VoiceSession {

    public final int retries;
    public final BluetoothAgent owner;

    public ConnectionTask(BluetoothAgent owner, BluetoothAgent agent, Codec codec, VoiceCallbacks callbacks, PacketConstants constants, int retries) {
        super(agent, codec, callbacks, constants);
        this.retries = retries;
        this.owner = owner;
    }
}
