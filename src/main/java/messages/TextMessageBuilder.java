/*
 * Hands out its TextMessage once, with no required-field check. finishBuilder and buildMessage
 * only confirm that a message is still held, then clear the reference.
 */
package messages;

import com.google.protobuf.GeneratedMessage;

public final class TextMessageBuilder extends GeneratedMessage.Builder {
    public TextMessage message;

    public static TextMessage finishBuilder(TextMessageBuilder builder) {
        builder.message.getClass();
        TextMessage result = builder.message;
        if (result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // Clearing the field passes the message to the caller, and this builder cannot return it
        // again.
        builder.message = null;
        return result;
    }

    public final TextMessage buildMessage() {
        TextMessage message = this.message;
        if (message != null) {
            message.getClass();
        }
        TextMessage result = this.message;
        if (result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // After this, a repeated build finds the field null and throws IllegalStateException.
        this.message = null;
        return result;
    }
}
