package app.view;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Another name of compat.ViewCompat.
 */
public class ViewHelper extends compat.ViewCompat {

    public static final WeakHashMap viewCache = viewPropertyAnimators;

    public static void offsetHorizontally(View view, int offset) {
        offsetLeftAndRight(view, offset);
    }
}
