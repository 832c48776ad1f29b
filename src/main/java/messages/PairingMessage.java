/*
 * Carries a payload, a status code, a message type and a ready flag, defaulting to empty bytes,
 * STATUS_OK and MESSAGE_TYPE_PAIRING_REQUEST. newBuilder pairs a fresh instance with a
 * PairingMessageBuilder. parseFrom merges a raw byte array into that builder and completes through
 * buildChecked, which rejects the data unless both ready and hasStatus are true.
 */
package messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

public final class PairingMessage extends GeneratedMessage {
    public static final int FIELD_NUMBER;

    static {
        FIELD_NUMBER = 0;
        new PairingMessage();
        // reading the field makes sure the descriptor class is initialized
        int descriptor = ProtoDescriptors.descriptor;
        
    }

    public ByteString payload;
    /**
     * Acts as a presence marker raised by setReady; building requires it together with hasStatus.
     */
    public boolean ready;
    public StatusCode status;
    public boolean hasStatus;
    public MessageType messageType;

    public PairingMessage() {
        super();
        this.status = StatusCode.STATUS_OK;
        this.messageType = MessageType.MESSAGE_TYPE_PAIRING_REQUEST;
        this.payload = ByteString.EMPTY;
    }

    public static PairingMessageBuilder newBuilder() {
        PairingMessageBuilder builder = new PairingMessageBuilder();
        builder.message = new PairingMessage();
        return builder;
    }

    public static PairingMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PairingMessageBuilder.finishBuilder((PairingMessageBuilder) PairingMessage.newBuilder().mergeFrom(data));
    }
}
