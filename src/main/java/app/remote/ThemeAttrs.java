/*
 * Abstract holder for one static int array with a single element.
 */
package app.remote;

public abstract class ThemeAttrs {
    public static final int[] themeAttrs = {2130904412};
}
