// Stand-in for the ads SDK's broadcast registry (compile-only): the receivers and their filters.
package broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.Map;
import java.util.WeakHashMap;

public final class FilterRegistry {
    public final Map<BroadcastReceiver, IntentFilter> filters = new WeakHashMap<>();
}
