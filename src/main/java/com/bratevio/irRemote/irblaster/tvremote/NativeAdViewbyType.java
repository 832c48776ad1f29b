package com.bratevio.irRemote.irblaster.tvremote;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.facebook.shimmer.ShimmerFrameLayout;

import prefs.PreferenceHelper;

/**
 * The native-ad slot: a shimmering placeholder shown while an ad is awaited. Purchased users get
 * it stopped and hidden by the screen.
 */
public class NativeAdViewbyType extends FrameLayout {
    public static int DEFAULT_TYPE;

    public final ShimmerFrameLayout shimmerLayout;
    /** The loaded ad's views (with its loading progress bar), once an ad is shown. */
    public ui.binding.NativeAdLayoutBinding panel;

    public NativeAdViewbyType(Context context) {
        // No XML attributes.
        this(context, null);
    }

    public NativeAdViewbyType(Context context, AttributeSet attrs) {
        super(context, attrs);
        shimmerLayout = new ShimmerFrameLayout(context);
        View placeholder = new View(context);
        placeholder.setBackgroundColor(ContextCompat.getColor(context, R.color.shimmer_placeholder));
        // The placeholder has a fixed height. The shimmer wraps it, so the slot takes that height.
        int height = getResources().getDimensionPixelSize(R.dimen.native_ad_height);
        shimmerLayout.addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        addView(shimmerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The purchase is checked once, when the view is built.
        loadAd();
    }

    /**
     * Starts waiting for an ad unless the purchase is recorded; the placeholder shimmers meanwhile.
     * No native-ad source answers in this build, so the placeholder stays.
     */
    public void loadAd() {
        // Any non-null "purchased" value counts as bought.
        if (PreferenceHelper.getPrefs(getContext()).getString("purchased", null) == null) {
            shimmerLayout.startShimmer();
        }
    }
}
