// Stand-in for the consent SDK's map from a consent key to its (preferences file, key): the stand-in knows no key.
package prefs;

import android.content.Context;
import android.util.Pair;

public final class PrefKeys {
    public static Pair<String, String> resolve(Context context, String key) {
        return null;
    }
}
