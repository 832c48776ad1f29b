// Stand-in for the ads SDK's provider of the signal request (compile-only).
package com.google.android.gms.internal.ads;

import prefs.SignalRequest;

public interface w30 extends qk1 {
    @Override
    SignalRequest h();
}
