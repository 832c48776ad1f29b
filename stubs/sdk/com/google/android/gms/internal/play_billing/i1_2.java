// Stand-in for the Play billing service interface (IInAppBillingService); the stand-in client never holds one.
package com.google.android.gms.internal.play_billing;

public interface i1_2 {
}
