package drawer;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The copies' name for DrawerLayout.DrawerListener.
 */
public interface DrawerCallbacks extends DrawerLayout.DrawerListener {
}
