/*
 * Subclass of BaseOptions; its constructor has an empty body and keeps no argument values.
 */
package app.ads;

import prefs.BaseOptions;

public final class OptionsM extends BaseOptions {

    public OptionsM(boolean enablePreloadsMvp, int max, int min){
    }

}
