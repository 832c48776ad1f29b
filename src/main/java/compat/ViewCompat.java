package compat;

import java.util.WeakHashMap;

/**
 * The copies' name for androidx.core's ViewCompat. The other names of ViewCompat in the copies
 * (viewcompat.ViewHelper, app.view.ViewHelper) extend this class.
 */
public class ViewCompat extends androidx.core.view.ViewCompat {

    /**
     * Stands for ViewCompat's private animator map; the copies only read it into an unused local.
     */
    public static final WeakHashMap viewPropertyAnimators = new WeakHashMap();
}
