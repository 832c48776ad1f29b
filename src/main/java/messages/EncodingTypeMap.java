package messages;

import com.google.protobuf.Internal;

/**
 * Looks the enum values up by wire number, as Internal.EnumLiteMap requires.
 */
public final class EncodingTypeMap implements Internal.EnumLiteMap {
    public final EncodingType findValueByNumber(int number) {
        return EncodingType.forNumber(number);
    }
}
