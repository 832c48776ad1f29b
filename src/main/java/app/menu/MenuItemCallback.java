package app.menu;

import android.view.MenuItem;

/**
 * Told when an item of a menu is selected or the menu's mode changes (MenuBuilder.Callback).
 */
public interface MenuItemCallback {
    /**
     * True when the selection was handled.
     */
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuModeChange(MenuBuilder menu);
}
