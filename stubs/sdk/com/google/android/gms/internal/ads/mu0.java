// Stand-in for the ads SDK's task pipeline (compile-only): starts a step with the given input.
package com.google.android.gms.internal.ads;

public abstract class mu0 {
    public gn0 b(Object input, ou0 task) {
        return new gn0(input);
    }
}
