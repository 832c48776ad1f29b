package listeners;

import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.bratevio.irRemote.irblaster.tvremote.IR_Start_Activity;
import com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb;
import com.bratevio.irRemote.irblaster.tvremote.R;
import com.bratevio.irRemote.irblaster.tvremote.SearchAndroidRemote_Activity;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;

import app.adapter.MultiHandler;

/**
 * The home screen's navigation items (bottom bar; the drawer menu's copy of this logic is
 * TaggedHolder.onMenuItemSelected): closes the drawer, then IR remote and Android remote open
 * behind the ad step, cast opens the system cast settings. Returns true for the items it handles.
 */
public class NavigationListener implements NavigationBarView.OnItemSelectedListener, NavigationView.OnNavigationItemSelectedListener {
    public final Object owner;

    /**
     * kind is not kept; only the owner is used.
     */
    public NavigationListener(int kind, Object owner) {
        this.owner = owner;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // The owner must be a MainUIActivitywithDb; any other owner throws ClassCastException on
        // the first selection.
        MainUIActivitywithDb home = (MainUIActivitywithDb) owner;
        int itemId = menuItem.getItemId();
        // The drawer closes for every item, including ids this listener then rejects with false.
        if (home.drawerLayout.isOpen()) {
            home.drawerLayout.close();
        }
        // IR remote and Android remote only store pendingIntent here; both go on to the ad step
        // below.
        if (itemId == R.id.navigation_irremote) {
            home.pendingIntent = new Intent(home, IR_Start_Activity.class);
        } else if (itemId == R.id.navigation_androidremote) {
            home.pendingIntent = new Intent(home, SearchAndroidRemote_Activity.class);
        } else if (itemId == R.id.navigation_cast) {
            // Cast settings may not exist on every device, so a failed launch is only logged.
            try {
                home.startActivity(new Intent("android.settings.CAST_SETTINGS"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cast opens at once and skips the ad step.
            return true;
        } else {
            return false;
        }
        // pendingIntent is set before either ad method is called.
        if (MultiHandler.interstitialAd == null) {
            home.showInterstitialAd();
        } else {
            home.showLoadingAd();
        }
        return true;
    }
}
