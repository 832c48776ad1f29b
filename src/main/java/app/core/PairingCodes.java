package app.core;

import consent.Codec;

/**
 * The pairing code the TV shows is hexadecimal, two symbols a byte.
 */
public final class PairingCodes {

    private PairingCodes() {
    }

    /**
     * An odd length or a character that is not a hex digit is an IllegalArgumentException.
     */
    public static byte[] decode(String code) {
        // A four-symbol code gives two bytes, the length sendSecret expects.
        return Codec.toBytes(code);
    }
}
