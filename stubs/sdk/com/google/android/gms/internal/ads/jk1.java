// Stand-in for the ads SDK's dependency factory interface (Factory); compile-only.
package com.google.android.gms.internal.ads;

public interface jk1 extends qk1 {
}
