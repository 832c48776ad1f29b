package com.bratevio.irRemote.irblaster.tvremote.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.bratevio.irRemote.irblaster.tvremote.R;

import app.remote.control.DrawerItemClickListener;
import app.remote.control.NavigationAdapter;
import prefs.PreferenceHelper;

/**
 * The drawer's list of screens (NavigationAdapter mode 0, itemfordrawer rows). Rows are enabled while
 * activeMode is 1; a tap selects the row and tells the host activity.
 */
public class Fragment_Navigation extends Fragment {
    public NavigationAdapter navigator;
    public int activeMode = 1;
    public boolean itemsDisabled;
    public boolean userLearnedDrawer;
    /**
     * -1 means nothing has been selected yet.
     */
    public int selectedPosition = -1;

    /**
     * The host activity's answer to a drawer selection.
     */
    public interface Callbacks {
        void onNavigationItemSelected(int position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // false until "navigation_drawer_learned" is stored.
        userLearnedDrawer = PreferenceHelper.getPreferences(requireContext()).getBoolean("navigation_drawer_learned", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        // Mode 0 of NavigationAdapter gives the drawer rows.
        navigator = new NavigationAdapter(this, requireContext(), getResources().getStringArray(R.array.atv_nav_items), 0);
        list.setAdapter(navigator);
        list.setOnItemClickListener(new DrawerItemClickListener(this, 0));
        return list;
    }

    public void selectItem(int position) {
        // The selection is kept even when the host does not implement Callbacks; in that case
        // nothing else happens.
        selectedPosition = position;
        if (getActivity() instanceof Callbacks) {
            ((Callbacks) getActivity()).onNavigationItemSelected(position);
        }
    }
}
