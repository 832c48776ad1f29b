// Stand-in for the ads SDK's pipeline step (compile-only): transform, timeout, finish; it carries its input unchanged.
package com.google.android.gms.internal.ads;

public class gn0 {
    public final Object value;

    public gn0(Object value) {
        this.value = value;
    }

    public gn0 r(Object transformer) {
        return this;
    }

    public gn0 x(int timeout, java.util.concurrent.TimeUnit unit) {
        return this;
    }

    public Object f() {
        return value;
    }
}
