/*
 * Holds one text string with a presence flag, and the string starts empty. parseFrom wraps a fresh
 * instance in a TextMessageBuilder, merges the data and finishes with finishBuilder. finishBuilder
 * performs no field check, so a message whose hasText is false is returned as it is.
 */
package messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

public final class TextMessage extends GeneratedMessage {
    public static final int FIELD_NUMBER;

    static {
        FIELD_NUMBER = 0;
        new TextMessage();
        // reading the field makes sure the descriptor class is initialized
        int descriptor = ProtoDescriptors.descriptor;
    }

    public String text;
    public boolean hasText;

    public TextMessage() {
        this.text = "";
    }

    public static TextMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        TextMessageBuilder builder = new TextMessageBuilder();
        builder.message = new TextMessage();
        return TextMessageBuilder.finishBuilder((TextMessageBuilder) builder.mergeFrom(data));
    }
}
