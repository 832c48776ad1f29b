package mapping;

/**
 * Switch table over the encoding types (indexed by EnumOrdinals.ordinal of messages.EncodingOption's
 * type): 0 unknown, 1 hexadecimal, 2 alphanumeric, 3 numeric, 4 QR code. PairingMessageBuilder turns
 * these cases into the XML wire numbers.
 */
public final class EncodingTypeMapping {
    /**
     * Each entry equals its index, for example values[3] is 3.
     */
    public static final int[] values = {0, 1, 2, 3, 4};

    private EncodingTypeMapping() {
    }
}
