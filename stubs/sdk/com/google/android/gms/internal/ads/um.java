// Stand-in for the ads SDK's interstitial implementation (c: its ad-manager binder); none is ever made.
package com.google.android.gms.internal.ads;

import app.adclient.AdManagerBinder;
import interstitial.InterstitialHandle;

public final class um extends InterstitialHandle {
    public AdManagerBinder c;
}
