// Stand-in for the ads SDK's initialiser under another name (see e4.i2_2): initialises nothing.
package ads;

import android.app.Activity;

import e4.i2_2;

public final class ConsentManager {
    private static final ConsentManager INSTANCE = new ConsentManager();

    public static ConsentManager getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, Object listener) {
        i2_2.c().d(activity, listener);
    }
}
