package app.menu;

/**
 * Told when a presented menu closes or a sub-menu opens (MenuPresenter.Callback).
 */
public interface MenuPresenterCallback {
    void onMenuClosed(MenuBuilder menu, boolean allMenusAreClosing);

    /**
     * True when the callback handled opening the sub-menu.
     */
    boolean onSubMenuSelected(MenuBuilder subMenu);
}
