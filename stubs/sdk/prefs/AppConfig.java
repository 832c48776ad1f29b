// Stand-in for the consent SDK's entry point (UserMessagingPlatform): gives the consent provider.
package prefs;

import android.content.Context;

public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public final AdProvider adProvider = new AdProvider();

    public static AppConfig get(Context context) {
        return INSTANCE;
    }
}
