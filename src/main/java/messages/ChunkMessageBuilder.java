/*
 * Builds one ChunkMessage, which must have its bytes field set. setBytes stores a non-null value
 * and raises hasBytes, and both build methods throw when that flag is false. buildChecked reports
 * the gap as InvalidProtocolBufferException for finishBuilder callers, and buildMessage reports it
 * as the unchecked uninitialized-message exception. Each build clears the message field on
 * success.
 */
package messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ChunkMessageBuilder extends GeneratedMessage.Builder {
    public ChunkMessage message;

    public static ChunkMessage finishBuilder(ChunkMessageBuilder builder) throws InvalidProtocolBufferException {
        return builder.buildChecked();
    }

    public final ChunkMessage buildMessage() {
        ChunkMessage message = this.message;
        boolean initialized;
        // A null message bypasses the flag test, so the repeated-build IllegalStateException below
        // is thrown instead.
        if (message != null) {
            initialized = message.hasBytes;
            if (!initialized) {
                throw newUninitializedMessageException(message);
            }
        }
        ChunkMessage result = this.message;
        if (result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        this.message = null;
        return result;
    }

    public final ChunkMessage buildChecked() throws InvalidProtocolBufferException {
        ChunkMessage message = this.message;
        boolean initialized = message.hasBytes;
        if (!initialized) {
            throw newUninitializedMessageException(message).asInvalidProtocolBufferException();
        }
        ChunkMessage result = this.message;
        if (result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        this.message = null;
        return result;
    }

    public final void setBytes(ByteString value) {
        // A null value fails here through getClass, before hasBytes is raised, so the flag never
        // marks a null payload.
        value.getClass();
        ChunkMessage message = this.message;
        message.hasBytes = true;
        message.bytes = value;
    }
}
