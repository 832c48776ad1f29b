/*
 * Subclass of BaseOptions whose empty constructor keeps none of its three arguments.
 */
package app.ads;

import prefs.BaseOptions;

public final class OptionsF extends BaseOptions {
    public OptionsF(boolean enablePreloadsMvp, int max, int min){
    }
}
