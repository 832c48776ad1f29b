/*
 * Extends BaseOptions with a constructor that takes a flag, max and min but stores nothing.
 */
package app.ads;

import prefs.BaseOptions;

public final class OptionsI extends BaseOptions {
    public OptionsI(boolean enablePreloadsMvp, int max, int min){
    }
}
