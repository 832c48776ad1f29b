// Stand-in for the ads SDK's flag registry under another name (see flags.FlagRegistry); compile-only.
package app.adclient;

import java.util.Map;

import flags.FlagRegistry;

public final class AdClientConfig {
    public static final AdClientConfig INSTANCE = new AdClientConfig();

    public final Map<Object, Object> flags = FlagRegistry.instance.values;
}
