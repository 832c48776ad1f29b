package messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * SecretAck of polo.proto: the secret (field 1) echoed back by the TV.
 */
public final class ChunkMessage extends GeneratedMessage {

    static {
        // An instance is built once at class load, before any newBuilder call.
        new ChunkMessage();
        // reading the field makes sure the descriptor class is initialized
        int descriptor = ProtoDescriptors.descriptor;
    }

    public boolean hasBytes;
    public ByteString bytes;

    public ChunkMessage() {
        // Starts as empty, never null, so getBytes returns ByteString.EMPTY when the field is
        // absent.
        this.bytes = ByteString.EMPTY;
    }

    public static ChunkMessageBuilder newBuilder() {
        ChunkMessageBuilder builder = new ChunkMessageBuilder();
        // Each builder gets a fresh message, so no two builders share one.
        builder.message = new ChunkMessage();
        return builder;
    }

    public static ChunkMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Malformed input fails in mergeFrom with InvalidProtocolBufferException.
        return ChunkMessageBuilder.finishBuilder((ChunkMessageBuilder) ChunkMessage.newBuilder().mergeFrom(data));
    }

    public final ByteString getBytes() {
        return bytes;
    }
}
