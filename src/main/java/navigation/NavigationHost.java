package navigation;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.navigation.NavigationView;
import com.bratevio.irRemote.irblaster.tvremote.R;

/**
 * NavigationView as the copied menu callback (TaggedHolder.onMenuItemSelected) sees it: its
 * default style and the listener its item selections go to, which NavigationView does not expose.
 */
public class NavigationHost extends NavigationView {

    public static final int styleId = R.style.Widget_Design_NavigationView;

    public ItemSelectedListener listener;

    public NavigationHost(Context context) {
        super(context);
    }

    public NavigationHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
