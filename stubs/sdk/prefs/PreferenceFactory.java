// Stand-in for the ads/consent SDK's object built from the Application by its DI factory (compile-only).
package prefs;

import android.app.Application;

public class PreferenceFactory {
    public PreferenceFactory(Application application) {
    }
}
