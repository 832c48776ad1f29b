/*
 * Item-click listener that forwards a tapped row to the navigation fragment's selectItem, shifting
 * the row position by an amount chosen from mode.
 */
package app.remote.control;

import android.view.View;
import android.widget.AdapterView;

import com.bratevio.irRemote.irblaster.tvremote.Fragments.Fragment_Navigation;

public final class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final Fragment_Navigation fragment;

    public DrawerItemClickListener(Fragment_Navigation fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Offsets are 0 for mode 0, 3 for mode 1 and 4 for any other mode; for example, row 1
        // under mode 1 selects item 4.
        switch (this.mode) {
            case 0:
                this.fragment.selectItem(i + 0);
                return;
            case 1:
                this.fragment.selectItem(i + 3);
                return;
            default:
                this.fragment.selectItem(i + 4);
                return;
        }
    }
}
