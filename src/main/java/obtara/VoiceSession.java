package obtara;

import app.tcp.PacketConstants;
import client.ClientListener;
import codec.Codec;

/**
 * The protocol session of one channel: events decoded from the remote side are posted as tasks to the
 * owning channel's handler and reach the listener from there.
 */
public class VoiceSession {
    public final BluetoothAgent owner;
    public final Codec codec;
    public final VoiceCallbacks callbacks;
    public final PacketConstants packets;

    public VoiceSession(BluetoothAgent owner, Codec codec, VoiceCallbacks callbacks, PacketConstants packets) {
        this.owner = owner;
        this.codec = codec;
        this.callbacks = callbacks;
        this.packets = packets;
    }

    /**
     * Read afresh on each call, so a listener swapped or cleared later applies from the next
     * event.
     */
    public final ClientListener listener() {
        return callbacks.listener;
    }

    /**
     * Ends the batch being collected.
     */
    public final void flush() {
        // Flag, size and buffer are reset together, so the owner looks as if no batch had started.
        owner.batching = false;
        owner.batchSize = 0;
        owner.batchData = null;
    }
}
