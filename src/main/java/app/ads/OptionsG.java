/*
 * BaseOptions subclass; the constructor body is empty, so the flag, max and min are not stored.
 */
package app.ads;

import prefs.BaseOptions;

public final class OptionsG extends BaseOptions {
    public OptionsG(boolean enablePreloadsMvp, int max, int min){
    }
}
