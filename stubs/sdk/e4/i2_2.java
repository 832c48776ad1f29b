// Stand-in for the ads SDK's initialiser (MobileAds.initialize): initialises nothing.
package e4;

import android.content.Context;

public final class i2_2 {
    private static final i2_2 INSTANCE = new i2_2();

    public static i2_2 c() {
        return INSTANCE;
    }

    public void d(Context context, Object listener) {
    }
}
