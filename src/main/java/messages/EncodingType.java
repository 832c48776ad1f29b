package messages;

import com.google.protobuf.Internal;

/**
 * Options.Encoding.EncodingType of polo.proto.
 */
public enum EncodingType implements Internal.EnumLite {
    /**
     * These codes differ from EncodingOption's types; convert before comparing the two.
     */
    ENCODING_TYPE_UNKNOWN(0),
    ENCODING_TYPE_ALPHANUMERIC(1),
    ENCODING_TYPE_NUMERIC(2),
    ENCODING_TYPE_HEXADECIMAL(3),
    ENCODING_TYPE_QRCODE(4);

    public final int code;

    EncodingType(int code) {
        this.code = code;
    }

    @Override
    public final int getNumber() {
        return code;
    }

    /**
     * Returns null for any number outside 0 to 4, so callers must check.
     */
    public static EncodingType forNumber(int number) {
        for (EncodingType type : values()) {
            if (type.code == number) {
                return type;
            }
        }
        return null;
    }
}
