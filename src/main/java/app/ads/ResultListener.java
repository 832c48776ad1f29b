/*
 * Single-method callback through which an ad operation reports an AdFailure result.
 */
package app.ads;

import adsdk.AdFailure;

public interface ResultListener {
    void onResult(AdFailure result);
}
