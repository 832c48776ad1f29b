package navigation;

import com.google.android.material.navigation.NavigationView;

/**
 * The copies' name for NavigationView.OnNavigationItemSelectedListener.
 */
public interface ItemSelectedListener extends NavigationView.OnNavigationItemSelectedListener {
}
