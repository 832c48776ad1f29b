package prefs;

/**
 * Writes bytes as upper-case hexadecimal, two digits a byte (the pairing secret's text form).
 */
public final class ByteEncoder {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private ByteEncoder() {
    }

    public static String encode(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // High nibble first. The mask drops the sign bits that the shift keeps. Example: byte
            // 0xA5 (-91) gives "A5".
            out[i * 2] = DIGITS[(bytes[i] >> 4) & 0xF];
            out[i * 2 + 1] = DIGITS[bytes[i] & 0xF];
        }
        return new String(out);
    }
}
