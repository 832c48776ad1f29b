package app.adapter;

import androidx.appcompat.app.ActionBarDrawerToggle;

/**
 * An activity that supplies the drawer toggle's delegate (ActionBarDrawerToggle.DelegateProvider).
 */
public interface ToolbarActivity extends ActionBarDrawerToggle.DelegateProvider {
}
