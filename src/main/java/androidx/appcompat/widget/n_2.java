package androidx.appcompat.widget;

import android.content.Context;

import app.menu.MenuBuilder;
import app.menu.MenuPresenterCallback;

/**
 * ActionMenuPresenter as the copied popup-presenter callback (MultiHandler onMenuClosed,
 * onSubMenuSelected) sees it: its menu l, its callback n and the id H of the sub-menu it opened.
 */
public class n_2 extends ActionMenuPresenter {

    public MenuBuilder l;

    public MenuPresenterCallback n;

    public int H;

    /**
     * Only the context is passed on; l, n and H start null, null and 0.
     */
    public n_2(Context context) {
        super(context);
    }
}
