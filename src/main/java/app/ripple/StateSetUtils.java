package app.ripple;

/**
 * Material's RippleUtils.shouldDrawRippleCompat: whether a state set (enabled and pressed,
 * hovered or focused) shows the ripple.
 */
public final class StateSetUtils {

    public static boolean shouldDraw(int[] stateSet) {
        // Delegates entirely; the rule lives in Material's RippleUtils.
        return com.google.android.material.ripple.RippleUtils.shouldDrawRippleCompat(stateSet);
    }
}
