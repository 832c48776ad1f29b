package tint;

import androidx.core.graphics.drawable.TintAwareDrawable;

/**
 * The copies' name for TintAwareDrawable.
 */
public interface Tintable extends TintAwareDrawable {
}
