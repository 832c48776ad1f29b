package app.view;

import java.util.WeakHashMap;

/**
 * Another name of compat.ViewCompat.
 */
public class ViewHelper extends compat.ViewCompat {

    public static final WeakHashMap viewCache = viewPropertyAnimators;
}
