/*
 * One listener per search-screen button, with the branch fixed by the action passed in; every
 * branch works on the activity the listener was built with.
 */
package app.remote;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bratevio.irRemote.irblaster.tvremote.R;
import com.bratevio.irRemote.irblaster.tvremote.SearchAndroidRemote_Activity;

/**
 * Action 0 toggles the keyboard, action 1 closes the screen, and any other action destroys the ad
 * and hides the ad layout.
 */
public final class SearchClickListener implements View.OnClickListener {

    public final int action;
    public final SearchAndroidRemote_Activity activity;

    public SearchClickListener(SearchAndroidRemote_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // "input_method" is the input method service name. Toggling with SHOW_FORCED shows the
            // keyboard when it is hidden and hides it when it is shown.
            case 0:
                ((InputMethodManager)
                        activity.getSystemService("input_method")).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                return;

            case 1:
                activity.finish();
                return;

            default:
                // destroyAd runs before the layout is hidden. GONE also frees the layout's space,
                // unlike INVISIBLE.
                activity.interstitialAd.destroyAd();
                activity.findViewById(R.id.ad_layout).setVisibility(View.GONE);
        }
    }
}
