/*
 * Assembles one PairingMessage through setters and releases it once. setReady and setStatus raise
 * the two flags the build methods check. setPayload and setMessageType change values without
 * touching any flag, so a message given only a payload and a type fails to build. After a
 * successful build the message field is null, and further builds throw IllegalStateException.
 */
package messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

public final class PairingMessageBuilder extends GeneratedMessage.Builder {
    public PairingMessage message;

    public static PairingMessage finishBuilder(PairingMessageBuilder builder) throws InvalidProtocolBufferException {
        return builder.buildChecked();
    }

    public final PairingMessage buildMessage() {
        PairingMessage message = this.message;
        if (message != null) {
            // Both flags must be set. For example, setStatus(STATUS_OK) alone leaves ready false
            // and the build throws, even though STATUS_OK is also the default value.
            boolean initialized = message.ready && message.hasStatus;
            if (!initialized) {
                throw newUninitializedMessageException(message);
            }
        }
        PairingMessage result = this.message;
        if (result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        this.message = null;
        return result;
    }

    public final PairingMessage buildChecked() throws InvalidProtocolBufferException {
        PairingMessage message = this.message;
        boolean initialized = message.ready && message.hasStatus;
        if (!initialized) {
            throw newUninitializedMessageException(message).asInvalidProtocolBufferException();
        }
        PairingMessage result = this.message;
        if (result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        message = result;
        this.message = null;
        return message;
    }

    public final void setPayload(ByteString value) {
        // getClass rejects a null payload with NullPointerException before the message is changed.
        value.getClass();
        PairingMessage pairingMessage = this.message;
        int fieldNumber = PairingMessage.FIELD_NUMBER;
        pairingMessage.getClass();
        this.message.payload = value;
    }

    public final void setReady() {
        // No method clears this flag, so a builder stays ready once it has been set.
        this.message.ready = true;
    }

    public final void setStatus(StatusCode value) {
        PairingMessage pairingMessage = this.message;
        // The flag is raised whatever the value, so even a null status counts as present.
        pairingMessage.hasStatus = true;
        pairingMessage.status = value;
    }

    public final void setMessageType(MessageType value) {
        PairingMessage pairingMessage = this.message;
        int fieldNumber = PairingMessage.FIELD_NUMBER;
        pairingMessage.getClass();
        this.message.messageType = value;
    }
}
