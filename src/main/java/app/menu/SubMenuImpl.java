package app.menu;

import android.content.Context;
import android.view.MenuItem;

/**
 * A sub-menu (appcompat's SubMenuBuilder): the menu opened from menuItem.
 */
public class SubMenuImpl extends MenuBuilder {

    public final MenuItem menuItem;

    /**
     * menuItem is fixed at construction; the sub-menu gets its own context.
     */
    public SubMenuImpl(Context context, MenuItem menuItem) {
        super(context);
        this.menuItem = menuItem;
    }
}
