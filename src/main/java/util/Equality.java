package util;

import androidx.core.util.ObjectsCompat;

/**
 * The copies' name for ObjectsCompat.equals.
 */
public final class Equality {

    public static boolean equal(Object a, Object b) {
        return ObjectsCompat.equals(a, b);
    }
}
