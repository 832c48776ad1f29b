// Stand-in for an ads SDK result holder (j: the result value, read by BillingTaskCallable); compile-only.
package com.google.android.gms.internal.ads;

public final class km1 {
    public Object j;
}
