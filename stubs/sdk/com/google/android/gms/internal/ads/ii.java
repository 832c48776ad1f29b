// Stand-in for the ads SDK's flag values (compile-only); j is off.
package com.google.android.gms.internal.ads;

public final class ii {
    public static final ii j = new ii(Boolean.FALSE);

    public final Object value;

    public ii(Object value) {
        this.value = value;
    }

    public Object k() {
        return value;
    }
}
