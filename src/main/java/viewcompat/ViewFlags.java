package viewcompat;

import android.view.View;

/**
 * ViewCompat.getFitsSystemWindows under the copies' name.
 */
public class ViewFlags extends compat.ViewCompat {

    public static boolean fitsSystemWindows(View view) {
        return getFitsSystemWindows(view);
    }
}
