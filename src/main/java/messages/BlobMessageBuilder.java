/*
 * Wraps one BlobMessage under construction and hands it out once. Both build paths require
 * hasBytes, then null the message field, so a second build fails with IllegalStateException.
 * buildMessage throws the unchecked uninitialized-message exception, while buildChecked converts
 * it to InvalidProtocolBufferException for parsing callers reaching it through finishBuilder.
 */
package messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

public final class BlobMessageBuilder extends GeneratedMessage.Builder {
    public BlobMessage message;

    public static BlobMessage finishBuilder(BlobMessageBuilder builder) throws InvalidProtocolBufferException {
        return builder.buildChecked();
    }

    public final BlobMessage buildMessage() {
        BlobMessage message = this.message;
        if (message != null) {
            boolean initialized = message.hasBytes;
            if (!initialized) {
                throw newUninitializedMessageException(message);
            }
        }
        BlobMessage result = this.message;
        if (result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // Dropping the reference ends this builder's ownership, so the returned message can no
        // longer be reached or changed through it.
        this.message = null;
        return result;
    }

    public final BlobMessage buildChecked() throws InvalidProtocolBufferException {
        BlobMessage message = this.message;
        boolean initialized = message.hasBytes;
        if (!initialized) {
            throw newUninitializedMessageException(message).asInvalidProtocolBufferException();
        }
        BlobMessage result = this.message;
        if (result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        this.message = null;
        return result;
    }

    public final void setBytes(ByteString value) {
        // getClass throws NullPointerException on a null value before the message is touched, so
        // hasBytes is never raised for a null payload.
        value.getClass();
        BlobMessage message = this.message;
        message.hasBytes = true;
        message.bytes = value;
    }
}
