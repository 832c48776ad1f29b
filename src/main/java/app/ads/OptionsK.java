/*
 * BaseOptions subclass whose constructor leaves its flag and bounds unstored, relying on super().
 */
package app.ads;

import prefs.BaseOptions;

public final class OptionsK extends BaseOptions {

    public OptionsK(boolean enablePreloadsMvp, int max, int min){
    }
}
