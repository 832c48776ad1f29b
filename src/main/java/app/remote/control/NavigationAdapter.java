/*
 * ArrayAdapter that serves two kinds of list. The first constructor binds string items to
 * itemfordrawer rows for the navigation drawer, with modes 0 to 3 deciding dimming and enablement
 * from the Fragment_Navigation host's state. The second constructor fixes mode 4 for a list of
 * Endpoints shown in device_item rows under a DeviceListFragment host. getView and isEnabled both
 * branch on mode and cast host to the type that mode expects.
 */
package app.remote.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bratevio.irRemote.irblaster.tvremote.Fragments.Fragment_Navigation;
import com.bratevio.irRemote.irblaster.tvremote.R;

import java.util.ArrayList;

import obtara.Endpoint;

public final class NavigationAdapter extends ArrayAdapter {
    public final int mode;
    public final Fragment host;

    public NavigationAdapter(Fragment_Navigation fragment, Context context, String[] items, int mode) {
        super(context, R.layout.itemfordrawer, R.id.text, items);
        this.mode = mode;
        this.host = fragment;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        switch (this.mode) {
            case 0:
                view = super.getView(i, view, viewGroup);
                ImageView imageView = (ImageView) view.findViewById(R.id.icon);
                View findViewById = view.findViewById(R.id.text);
                // Mode 0 rows draw at full opacity only when activeMode is 1 and at 0.3 otherwise,
                // which matches isEnabled below.
                imageView.setAlpha(((Fragment_Navigation) this.host).activeMode == 1 ? 1.0f : 0.3f);
                findViewById.setAlpha(((Fragment_Navigation) this.host).activeMode == 1 ? 1.0f : 0.3f);
                return view;
            case 1:
                view = super.getView(i, view, viewGroup);
                ImageView imageView2 = (ImageView) view.findViewById(R.id.icon);
                return view;
            case 2:
                view = super.getView(i, view, viewGroup);
                ImageView imageView3 = (ImageView) view.findViewById(R.id.icon);
                return view;
            case 3:
                view = super.getView(i, view, viewGroup);
                ImageView imageView4 = (ImageView) view.findViewById(R.id.icon);
                return view;
            default:
                // Reuses a recycled row when one is given; device_item is inflated only when view
                // is null.
                if (view == null) {
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.device_item, viewGroup, false);
                }
                DeviceListFragment deviceList = (DeviceListFragment) this.host;
                ImageView imageView5 = (ImageView) view.findViewById(R.id.image_tv);
                deviceList.getClass();
                ((TextView) view.findViewById(R.id.tv_name)).setText(((Endpoint) getItem(i)).getTitle());
                return view;
        }
    }

    /**
     * Redraws the rows after the host's state changed.
     */
    public final void update() {
        notifyDataSetChanged();
    }

    @Override // android.widget.ArrayAdapter, android.widget.BaseAdapter, android.widget.ListAdapter
    public final boolean isEnabled(int i) {
        switch (this.mode) {
            case 0:
                // Mode 0 rows accept taps only while activeMode is 1, and mode 1 rows stop
                // accepting them once itemsDisabled is set.
                return ((Fragment_Navigation) this.host).activeMode == 1;
            case 1:
                return !((Fragment_Navigation) this.host).itemsDisabled;
            default:
                return super.isEnabled(i);
        }
    }

    public NavigationAdapter(DeviceListFragment deviceList, Context context, ArrayList devices) {
        // Passes -1 as the row layout because mode 4 never reaches super.getView; getView inflates
        // device_item itself.
        super(context, -1, devices);
        this.mode = 4;
        this.host = deviceList;
    }
}
