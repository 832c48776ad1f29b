// Stand-in for the ads SDK's future callback (FutureCallback: d success, v failure).
package com.google.android.gms.internal.ads;

public interface p41 {
    void d(Object result);

    void v(Throwable error);
}
