/*
 * Contract for an action bar host: navigation icon and description, visibility, icon access and
 * themed Context.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ToolbarHost {
    void setMenuCallback(graphics.ArrowDrawable icon, int descriptionRes);

    boolean isShowing();

    Drawable getIcon();

    void setIconRes(int resId);

    Context getActionBarThemedContext();
}
