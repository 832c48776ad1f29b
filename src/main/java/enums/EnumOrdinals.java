package enums;

/**
 * The app numbers its enum constants from 1 (messages.EncodingOption types, roles); the ordinal is
 * that number less one.
 */
public final class EnumOrdinals {

    private EnumOrdinals() {
    }

    /**
     * For example, value 1 gives ordinal 0, and 0 gives -1, which no enum accepts.
     */
    public static int ordinal(int value) {
        return value - 1;
    }
}
