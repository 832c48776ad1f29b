/*
 * Drives the drawer's arrow indicator from DrawerLayout events and lets the host toggle the start
 * drawer. The constructor picks a toolbar host: a DrawerToggleDelegate when the activity is a
 * ToolbarActivity, otherwise an ActionBarHost. It then builds the ArrowDrawable from that host's
 * themed context. Slide, open and close callbacks all go through setPosition. Open and close also
 * swap the description resource and, when the navigation fragment is added, have the activity
 * recreate its options menu.
 */
package app.remote.control;

import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import app.adapter.ActionBarHost;
import app.adapter.ActivityDelegate;
import app.adapter.BaseActivity;
import app.adapter.ToolbarActivity;
import app.adapter.ToolbarHost;
import com.bratevio.irRemote.irblaster.tvremote.Fragments.Fragment_Navigation;
import com.bratevio.irRemote.irblaster.tvremote.R;

import delegates.DrawerToggleDelegate;
import graphics.ArrowDrawable;
import prefs.PreferenceHelper;

public final class DrawerToggleHelper implements DrawerLayout.DrawerListener {
    public final Fragment_Navigation navigation;
    /**
     * Set after the first invisible-indicator warning, so syncState logs that warning at most once
     * per helper.
     */
    public boolean indicatorWarned;
    public final ToolbarHost indicator;
    public final DrawerLayout drawerLayout;
    public final int openDescRes;
    public final int closeDescRes;
    public final ArrowDrawable drawable;

    public DrawerToggleHelper(Fragment_Navigation navigation, FragmentActivity fragment_FieldList, DrawerLayout drawerLayout) {
        this.navigation = navigation;
        this.indicatorWarned = false;
        ToolbarHost host;
        if (fragment_FieldList instanceof ToolbarActivity) {
            ActivityDelegate delegate = new ActivityDelegate(((BaseActivity) (ToolbarActivity) fragment_FieldList).getDelegate());
            // fails fast when the activity has no delegate
            delegate.delegate.getClass();
            host = new DrawerToggleDelegate(1, delegate);
        } else {
            host = new ActionBarHost(fragment_FieldList);
        }
        this.indicator = host;
        this.drawerLayout = drawerLayout;
        this.openDescRes = R.string.opening;
        this.closeDescRes = R.string.closing;
        // Needs this.indicator assigned above, because the drawable takes that host's themed
        // context.
        this.drawable = new ArrowDrawable(this.indicator.getActionBarThemedContext());
        this.indicator.getIcon();
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public final void onDrawerStateChanged(int newState) {
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public final void onDrawerSlide(View view, float slideOffset) {
        // Clamps the offset into 0..1; for example, 1.2 becomes 1.0 and -0.1 becomes 0.0.
        setPosition(Math.min(1.0f, Math.max(0.0f, slideOffset)));
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public final void onDrawerOpened(View view) {
        setPosition(1.0f);
        // The drawer is now open, so the host is given the closing description.
        this.indicator.setIconRes(this.closeDescRes);
        Fragment_Navigation hostActivity = this.navigation;
        // Skips the preference and menu work unless the fragment is added.
        if (!hostActivity.isAdded()) {
            return;
        }
        // Persists the learned flag once; later opens find it true and skip the preference write.
        if (!hostActivity.userLearnedDrawer) {
            hostActivity.userLearnedDrawer = true;
            PreferenceHelper.getPreferences(hostActivity.getActivity()).edit().putBoolean("navigation_drawer_learned", true).apply();
        }
        hostActivity.getActivity().invalidateOptionsMenu();
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public final void onDrawerClosed(View view) {
        setPosition(0.0f);
        this.indicator.setIconRes(this.openDescRes);
        Fragment_Navigation hostActivity = this.navigation;
        if (!hostActivity.isAdded()) {
            return;
        }
        hostActivity.getActivity().invalidateOptionsMenu();
    }

    /**
     * The mirror flag changes only at the exact ends: it is set at 1 and cleared at 0. Mid-slide
     * values keep whatever orientation the last end left. Progress is written and the drawable
     * invalidated only when the value differs, which avoids redundant redraws.
     */
    public final void setPosition(float position) {
        ArrowDrawable arrow = this.drawable;
        if (position == 1.0d) {
            if (!arrow.mirrored) {
                arrow.setVerticalMirror(true);
                arrow.invalidateSelf();
            }
        } else if (position == 0.0d && arrow.mirrored) {
            arrow.setVerticalMirror(false);
            arrow.invalidateSelf();
        }
        if (arrow.getProgress() != position) {
            arrow.setProgress(position);
            arrow.invalidateSelf();
        }
    }

    /**
     * Pushes the drawer's current state to the host: position 1 with closeDescRes when open, or
     * position 0 with openDescRes when closed.
     */
    public final void syncState() {
        float position;
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout.isOpen()) {
            position = 1.0f;
        } else {
            position = 0.0f;
        }
        setPosition(position);
        int descriptionRes = this.closeDescRes;
        if (!drawerLayout.isOpen()) {
            descriptionRes = this.openDescRes;
        }
        if (!this.indicatorWarned && !this.indicator.isShowing()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            this.indicatorWarned = true;
        }
        this.indicator.setMenuCallback(this.drawable, descriptionRes);
    }

    /**
     * Acts only on the start drawer. A visible drawer closes unless it is locked open; otherwise
     * the drawer opens unless it is locked closed. For example, a visible drawer that is locked
     * open falls to the else branch, and open() is called again. A hidden drawer that is locked
     * closed stays shut.
     */
    public final void toggle() {
        DrawerLayout drawerLayout = this.drawerLayout;
        int lockMode = drawerLayout.getDrawerLockMode(Gravity.START);
        boolean visible = drawerLayout.isDrawerVisible(Gravity.START);
        // With no start drawer view, visible is false and the else branch runs.
        if (visible && lockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            drawerLayout.close();
        } else if (lockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            drawerLayout.open();
        }
    }
}
