package navigation;

/**
 * The home screen's name for listeners.NavigationListener (kind 26).
 */
public class NavItemSelectedListener extends listeners.NavigationListener {
    public NavItemSelectedListener(int kind, Object owner) {
        super(kind, owner);
    }
}
