/*
 * Ad event listener whose kind switches its behavior on or off. Kind 0 ignores every event. Other
 * kinds respond to a load failure by posting NativeAdRetryTask to a Handler, which runs 3000 ms
 * later. Closing the ad does nothing.
 */
package app.remote;

import android.os.Handler;

import adsdk.AdEventListener;
import adsdk.LoadFailure;

import com.bratevio.irRemote.irblaster.tvremote.NativeAdViewbyType;

public final class DelayedAdCallback extends AdEventListener {

    public final int kind;
    public final Object payload;

    // constructors

    public DelayedAdCallback(int kind, Object payload){
        super();
        this.kind = kind;
        this.payload = payload;
    }

    // override

    @Override
    public final void onAdFailedToLoad(LoadFailure loadAdError) {
        switch (kind){
            case 0:
                break;
            default:
                // run the follow-up task after 3 seconds
                new Handler().postDelayed(
                        new NativeAdRetryTask(17, this), 3000);
                break;
        }
    }

    @Override
    public final void onAdClosed() {

    }

    @Override
    public final void onAdImpression() {
        switch (kind){
            case 0:
                break;
            default:
                int forbidDeletion = NativeAdViewbyType.DEFAULT_TYPE;
                break;
        }
    }
}
