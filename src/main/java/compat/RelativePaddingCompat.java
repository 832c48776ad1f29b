package compat;

/**
 * ViewCompat's relative padding (getPaddingStart/End, setPaddingRelative).
 */
public class RelativePaddingCompat extends ViewCompat {
}
