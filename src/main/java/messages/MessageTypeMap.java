package messages;

import com.google.protobuf.Internal;

/**
 * No fields or methods are declared here; only the EnumLiteMap type is added.
 */
public final class MessageTypeMap implements Internal.EnumLiteMap {
}
