// Stand-in for the media SDK's telephony callback of the network-type observer (API 31+; compile-only).
package com.google.android.gms.internal.ads;

import android.telephony.TelephonyCallback;

public final class eu0 extends TelephonyCallback {
    public eu0(fv0 observer) {
    }
}
