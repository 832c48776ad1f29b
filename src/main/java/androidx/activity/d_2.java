package androidx.activity;

import com.bratevio.irRemote.irblaster.tvremote.NativeAdViewbyType;

import app.remote.DelayedAdCallback;

/**
 * Kind 17: the retry of a native ad that failed to load (posted 3 s later by DelayedAdCallback).
 * App code, not an androidx class.
 */
public class d_2 implements Runnable {
    public final Object target;

    public d_2(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        ((NativeAdViewbyType) ((DelayedAdCallback) target).payload).loadAd();
    }
}
