/*
 * Holds one bytes field plus a flag recording whether it was set; the field starts as
 * ByteString.EMPTY. newBuilder wraps a fresh instance in a BlobMessageBuilder. parseFrom merges
 * the given data into that builder and finishes through buildChecked, so a result whose flag is
 * still false is rejected with InvalidProtocolBufferException.
 */
package messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

public final class BlobMessage extends GeneratedMessage {

    static {
        new BlobMessage();
        // reading the field makes sure the descriptor class is initialized
        int descriptor = ProtoDescriptors.descriptor;
    }

    public boolean hasBytes;
    public ByteString bytes;

    public BlobMessage() {
        this.bytes = ByteString.EMPTY;
    }

    public static BlobMessageBuilder newBuilder() {
        BlobMessageBuilder builder = new BlobMessageBuilder();
        builder.message = new BlobMessage();
        return builder;
    }

    public static BlobMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return BlobMessageBuilder.finishBuilder((BlobMessageBuilder) BlobMessage.newBuilder().mergeFrom(data));
    }

    public final ByteString getBytes() {
        return bytes;
    }
}
