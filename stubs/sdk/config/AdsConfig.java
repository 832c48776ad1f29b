// Stand-in for the ads SDK's flag registry under another name (see flags.FlagRegistry); compile-only.
package config;

import java.util.Map;

import flags.FlagRegistry;

public final class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();

    public final Map<Object, Object> flags = FlagRegistry.instance.values;
}
