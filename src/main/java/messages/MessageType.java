package messages;

import com.google.protobuf.Internal;

/**
 * Pairing message types. Two sets share the enum: the names used by the XML wire form
 * (MultiRoleHelper kind 28, app.pairing.PairingMessageBuilder) come first, so a lookup by code finds
 * them before the protobuf names (polo.proto OuterMessage.MessageType), which carry the same numbers.
 * The XML form acknowledges a configuration with ACK and reports errors through the status element,
 * so ERROR has no number of its own.
 */
public enum MessageType implements Internal.EnumLite {
    PAIRING_REQ(10),
    PAIRING_REQ_ACK(11),
    CONFIG_OPTIONS(20),
    CONFIG(30),
    ACK(31),
    SECRET(40),
    /**
     * ERROR sits before the protobuf names, so forNumber(0) returns null.
     */
    ERROR(0),
    /**
     * forNumber starts its search at this name; new XML names must go above it.
     */
    MESSAGE_TYPE_PAIRING_REQUEST(10),
    MESSAGE_TYPE_PAIRING_REQUEST_ACK(11),
    MESSAGE_TYPE_OPTIONS(20),
    MESSAGE_TYPE_CONFIGURATION(30),
    MESSAGE_TYPE_CONFIGURATION_ACK(31),
    MESSAGE_TYPE_SECRET(40),
    MESSAGE_TYPE_SECRET_ACK(41);

    public final int code;

    MessageType(int code) {
        this.code = code;
    }

    @Override
    public final int getNumber() {
        return code;
    }

    /**
     * The protobuf name for a wire number, or null for an unknown one.
     */
    public static MessageType forNumber(int number) {
        for (MessageType type : values()) {
            // The ordinal check skips the XML names that share codes; forNumber(31) gives
            // MESSAGE_TYPE_CONFIGURATION_ACK, not ACK.
            if (type.ordinal() >= MESSAGE_TYPE_PAIRING_REQUEST.ordinal() && type.code == number) {
                return type;
            }
        }
        return null;
    }
}
