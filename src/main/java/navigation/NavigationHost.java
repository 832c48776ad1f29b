package navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.navigation.NavigationView;
import com.bratevio.irRemote.irblaster.tvremote.R;

import app.adapter.TaggedHolder;

/**
 * NavigationView as the copied menu callback (TaggedHolder.onMenuItemSelected) sees it: its
 * default style and the listener its item selections go to, which NavigationView does not expose.
 */
public class NavigationHost extends NavigationView {

    public static final int styleId = R.style.Widget_Design_NavigationView;

    public OnNavigationItemSelectedListener listener;

    public NavigationHost(Context context) {
        super(context);
    }

    public NavigationHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the listener and makes the copied menu callback (TaggedHolder) the menu's callback, as
     * NavigationView does with its own.
     */
    @Override
    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener l) {
        // The listener is stored before the menu callback is replaced, so a selection arriving
        // afterwards finds it set.
        listener = (OnNavigationItemSelectedListener) l;
        // A new callback is built on each call; it gets this view, not l.
        TaggedHolder callback = new TaggedHolder(27, this);
        ((MenuBuilder) getMenu()).setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                // Only the item is forwarded; the first argument is always null.
                return callback.onMenuItemSelected(null, item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
                callback.onMenuModeChange(null);
            }
        });
    }
}
