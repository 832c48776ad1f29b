// Stand-in for the ads SDK's flag registry (compile-only); no flag is set. Its other names share this map.
package flags;

import java.util.HashMap;
import java.util.Map;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Map<Object, Object> values = new HashMap<>();
}
