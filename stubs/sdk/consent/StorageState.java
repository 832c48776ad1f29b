// Stand-in for the consent SDK's storage record: its preferences file and the keys it has written.
package consent;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class StorageState {
    public SharedPreferences preferences;
    public final Set<String> writtenKeys = new HashSet<>();
}
