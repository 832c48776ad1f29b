package messages;

/**
 * One way of showing the pairing secret, with its length in symbols. The type is the encoding's number
 * in the app's own order: 1 unknown, 2 hexadecimal, 3 alphanumeric, 4 numeric, 5 QR code (see
 * mapping.EncodingTypeMapping for the wire numbers).
 */
public final class EncodingOption {
    /**
     * These numbers differ from EncodingType's codes: hexadecimal is 2 here but 3 there,
     * alphanumeric 3 here but 1 there.
     */
    public static final int TYPE_UNKNOWN = 1;
    public static final int TYPE_HEXADECIMAL = 2;
    public static final int TYPE_ALPHANUMERIC = 3;
    public static final int TYPE_NUMERIC = 4;
    public static final int TYPE_QRCODE = 5;

    public final int type;
    public final int symbolLength;

    public EncodingOption(int type, int symbolLength) {
        this.type = type;
        this.symbolLength = symbolLength;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EncodingOption)) {
            return false;
        }
        EncodingOption other = (EncodingOption) o;
        // Equal only when type and length both match; numeric of length 4 differs from numeric of
        // length 6.
        return type == other.type && symbolLength == other.symbolLength;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals: type 4 with length 6 gives 4 * 31 + 6 = 130.
        return type * 31 + symbolLength;
    }

    @Override
    public final String toString() {
        return "[EncodingOption type=" + type + " length=" + symbolLength + "]";
    }
}
