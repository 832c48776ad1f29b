package app.menu;

import android.content.Context;

/**
 * The copies' name for appcompat's MenuBuilder (also written menu.MenuModel).
 */
public class MenuBuilder extends androidx.appcompat.view.menu.MenuBuilder {

    /**
     * Adds nothing; only the context is passed on to appcompat's constructor.
     */
    public MenuBuilder(Context context) {
        super(context);
    }
}
