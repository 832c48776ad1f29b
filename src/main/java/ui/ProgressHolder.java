package ui;

import com.bratevio.irRemote.irblaster.tvremote.NativeAdViewbyType;

/**
 * Refers to a native ad view whose loading progress bar is hidden once the ad is in (ActionRunnable
 * 10).
 */
public final class ProgressHolder {
    /**
     * A strong reference: while this holder is reachable, so is the ad view.
     */
    public final NativeAdViewbyType owner;

    public ProgressHolder(NativeAdViewbyType owner) {
        this.owner = owner;
    }
}
