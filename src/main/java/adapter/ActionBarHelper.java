package adapter;

import androidx.appcompat.app.ActionBar;

/**
 * The support action bar under the names the screens call.
 */
public class ActionBarHelper {
    public final ActionBar actionBar;

    public ActionBarHelper(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setupDisplay() {
        actionBar.setDisplayShowHomeEnabled(true);
    }

    public void setTitle(CharSequence title) {
        actionBar.setTitle(title);
    }
}
