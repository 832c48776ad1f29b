package messages;

import com.google.protobuf.Internal;

/**
 * Looks the enum values up by wire number, as Internal.EnumLiteMap requires.
 */
public final class MessageTypeMap implements Internal.EnumLiteMap {
    public final MessageType findValueByNumber(int number) {
        return MessageType.forNumber(number);
    }
}
