package app.adapter;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import graphics.ArrowDrawable;

/**
 * The drawer toggle's host for an activity with a framework action bar
 * (ActionBarDrawerToggle's FrameworkActionBarDelegate).
 */
public final class ActionBarHost implements ToolbarHost {

    public final Activity activity;

    public ActionBarHost(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setMenuCallback(ArrowDrawable icon, int i) {
        // Without a framework action bar, the icon and description are not set.
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(icon);
            actionBar.setHomeActionContentDescription(i);
        }
    }

    @Override
    public boolean isShowing() {
        ActionBar actionBar = activity.getActionBar();
        // True only when the home-as-up display option is on.
        return actionBar != null && (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    @Override
    public Drawable getIcon() {
        // Read with the action bar's themed context, so its theme supplies the indicator.
        TypedArray a = getActionBarThemedContext().obtainStyledAttributes(null, new int[]{android.R.attr.homeAsUpIndicator}, android.R.attr.actionBarStyle, 0);
        Drawable result = a.getDrawable(0);
        // The array is recycled after reading; the drawable is kept.
        a.recycle();
        return result;
    }

    @Override
    public void setIconRes(int resId) {
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(resId);
        }
    }

    @Override
    public Context getActionBarThemedContext() {
        ActionBar actionBar = activity.getActionBar();
        // Falls back to the activity when there is no action bar.
        return actionBar != null ? actionBar.getThemedContext() : activity;
    }
}
