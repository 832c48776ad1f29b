package support;

import androidx.core.util.Preconditions;

/**
 * The copies' name for Preconditions.checkNotNull.
 */
public final class Checks {

    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }
}
