// Stand-in for the ads SDK's ad initiator enum (compile-only).
package com.google.android.gms.internal.ads;

public enum ne {
    AD_INITIATER_UNSPECIFIED,
    BANNER,
    INTERSTITIAL,
    AD_LOADER,
    REWARD_BASED_VIDEO_AD
}
