/*
 * Routes clicks on the main screen by the action fixed at construction. Actions 0 and 1 dismiss
 * menuModel, and 0 also finishes the activity. Actions 2 and 3 queue a screen in pendingIntent and
 * start the ad flow. Any other value opens or closes drawerLayout.
 */
package app.remote;

import android.content.Intent;
import android.view.View;

import com.bratevio.irRemote.irblaster.tvremote.IR_Start_Activity;
import com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb;
import com.bratevio.irRemote.irblaster.tvremote.SearchAndroidRemote_Activity;

import app.adapter.MultiHandler;

public final class MainUiClickListener implements View.OnClickListener {

    public final int action;
    public final MainUIActivitywithDb activity;

    public MainUiClickListener(MainUIActivitywithDb activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {

            case 0:
                activity.menuModel.dismiss();
                activity.finish();
                return;

            case 1:
                activity.menuModel.dismiss();
                return;

            // Only pendingIntent is set here, and nothing in this listener starts the Intent. The
            // ad call is chosen by whether the static MultiHandler.interstitialAd is non-null.
            case 2:
                activity.pendingIntent = new Intent(activity, IR_Start_Activity.class);
                if (MultiHandler.interstitialAd != null)
                    activity.showLoadingAd();
                else
                    activity.showInterstitialAd();
                return;

            case 3:
                activity.pendingIntent = new Intent(activity, SearchAndroidRemote_Activity.class);
                if (MultiHandler.interstitialAd != null)
                    activity.showLoadingAd();
                else
                    activity.showInterstitialAd();
                return;

            // Toggles from the current state, so one button both opens and closes the drawer.
            default:
                if (activity.drawerLayout.isOpen()) {
                    activity.drawerLayout.close();
                } else {
                    activity.drawerLayout.open();
                }
        }
    }
}
