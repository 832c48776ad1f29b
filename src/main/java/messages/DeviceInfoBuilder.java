/*
 * Owns one DeviceInfo being built and releases it once. Both build methods require only hasName,
 * so a message with no address still builds. buildMessage throws the unchecked
 * uninitialized-message exception, and buildChecked throws the InvalidProtocolBufferException form
 * used by finishBuilder. Once either returns, the message field is null and any further build
 * throws IllegalStateException.
 */
package messages;

import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

public final class DeviceInfoBuilder extends GeneratedMessage.Builder {
    public DeviceInfo message;

    public static DeviceInfo finishBuilder(DeviceInfoBuilder builder) throws InvalidProtocolBufferException {
        return builder.buildChecked();
    }

    public final DeviceInfo buildMessage() {
        DeviceInfo message = this.message;
        // A null message skips the flag check, so the IllegalStateException below reports the
        // repeated build.
        if (message != null) {
            boolean initialized = message.hasName;
            if (!initialized) {
                throw newUninitializedMessageException(message);
            }
        }
        DeviceInfo result = this.message;
        if (result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }

        this.message = null;
        return result;
    }

    public final DeviceInfo buildChecked() throws InvalidProtocolBufferException {
        DeviceInfo message = this.message;
        boolean initialized = message.hasName;
        if (!initialized) {
            throw newUninitializedMessageException(message).asInvalidProtocolBufferException();
        }

        DeviceInfo result = this.message;
        if (result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        this.message = null;
        return result;
    }
}
