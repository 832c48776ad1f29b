// Stand-in for the ads SDK's banner AdView: an empty FrameLayout; no ad ever loads into it.
package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adsdk.AdEventListener;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    /**
     * The id is dropped, while the SDK's AdView keeps it.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdEventListener adListener) {
    }

    // Nothing is requested and no listener call follows.
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
