package consent;

/**
 * Reads hexadecimal text back into bytes, two digits a byte (the inverse of prefs.ByteEncoder).
 */
public final class Codec {

    private Codec() {
    }

    public static byte[] toBytes(String hex) {
        // Surrounding whitespace is trimmed first; whitespace between digits is rejected as a
        // non-hex digit.
        String text = hex.trim();
        if (text.length() % 2 != 0) {
            throw new IllegalArgumentException("Odd number of hex digits");
        }
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(text.charAt(i * 2), 16);
            int low = Character.digit(text.charAt(i * 2 + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Not a hex digit in " + text);
            }
            // Upper- and lower-case digits are accepted; for example, "a7" gives 0xA7, which is
            // -89 as a byte. An empty string gives an empty array.
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
