package app.adapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import adapter.ActionBarHelper;

/**
 * Base of the app's screens: an AppCompatActivity whose screens set their own Toolbar as the
 * action bar.
 */
public class BaseActivity extends AppCompatActivity {

    public void setSupportToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public ActionBarHelper getActionBarHelper() {
        return new ActionBarHelper(getSupportActionBar());
    }
}
