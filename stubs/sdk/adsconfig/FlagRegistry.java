// Stand-in for the ads SDK's flag registry under another name (see flags.FlagRegistry); compile-only.
package adsconfig;

import java.util.Map;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Map<Object, Object> reader = flags.FlagRegistry.instance.values;
}
