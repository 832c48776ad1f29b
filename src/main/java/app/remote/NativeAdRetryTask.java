package app.remote;

import com.bratevio.irRemote.irblaster.tvremote.NativeAdViewbyType;

/**
 * Kind 17: the retry of a native ad that failed to load (posted 3 s later by DelayedAdCallback).
 */
public class NativeAdRetryTask implements Runnable {
    public final Object target;

    public NativeAdRetryTask(int kind, Object target) {
        this.target = target;
    }

    /**
     * target must be a DelayedAdCallback whose payload is a NativeAdViewbyType; loading restarts
     * on that same view.
     */
    @Override
    public void run() {
        ((NativeAdViewbyType) ((DelayedAdCallback) target).payload).loadAd();
    }
}
