package ripple;

import android.content.res.ColorStateList;

/**
 * The copies' name for material's RippleUtils.
 */
public final class RippleUtils {

    public static ColorStateList sanitizeRippleDrawableColor(ColorStateList rippleColor) {
        return com.google.android.material.ripple.RippleUtils.sanitizeRippleDrawableColor(rippleColor);
    }
}
