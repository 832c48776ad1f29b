package delegates;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBarDrawerToggle;

import app.adapter.ActivityDelegate;
import app.adapter.ToolbarHost;
import graphics.ArrowDrawable;

/**
 * The drawer toggle's host for an AppCompat activity (AppCompatDelegateImpl's
 * ActionBarDrawableToggleImpl). Kind 1, the only one built, holds an ActivityDelegate and works
 * through the delegate's drawer-toggle delegate.
 */
public final class DrawerToggleDelegate implements ToolbarHost {

    public final Object target;

    /**
     * kind is not stored, and every method treats target as an ActivityDelegate.
     */
    public DrawerToggleDelegate(int kind, Object target) {
        this.target = target;
    }

    /**
     * The toggle delegate is looked up again on each call, so every method sees the delegate's
     * current one; a target of any other type throws ClassCastException.
     */
    private ActionBarDrawerToggle.Delegate toggleDelegate() {
        return ((ActivityDelegate) this.target).delegate.getDrawerToggleDelegate();
    }

    @Override
    public void setMenuCallback(ArrowDrawable icon, int i) {
        // i is the string resource for the up button's content description that goes with the
        // icon.
        toggleDelegate().setActionBarUpIndicator(icon, i);
    }

    @Override
    public boolean isShowing() {
        return toggleDelegate().isNavigationVisible();
    }

    @Override
    public Drawable getIcon() {
        return toggleDelegate().getThemeUpIndicator();
    }

    @Override
    public void setIconRes(int resId) {
        // resId is a string resource for the content description, not a drawable.
        toggleDelegate().setActionBarDescription(resId);
    }

    @Override
    public Context getActionBarThemedContext() {
        return toggleDelegate().getActionBarThemedContext();
    }
}
