// Stand-in for the same SDK object as prefs.PreferenceFactory under another name.
package app.core;

import android.app.Application;

public final class PreferenceFactory extends prefs.PreferenceFactory {
    public PreferenceFactory(Application application) {
        super(application);
    }
}
