/*
 * Releases its EncodingInfo once, after isComplete confirms that codec and version are both set.
 * An incomplete message raises the uninitialized-message exception, and a second call finds the
 * field null and throws IllegalStateException.
 */
package messages;

import com.google.protobuf.GeneratedMessage;

public final class EncodingInfoBuilder extends GeneratedMessage.Builder {
    public EncodingInfo message;

    public final EncodingInfo buildMessage() {
        EncodingInfo message = this.message;
        if (message != null && !message.isComplete()) {
            throw newUninitializedMessageException(this.message);
        }
        EncodingInfo result = this.message;
        if (result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        this.message = null;
        return result;
    }
}
