package app.remote.control;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.bratevio.irRemote.irblaster.tvremote.R;
import com.bratevio.irRemote.irblaster.tvremote.SearchAndroidRemote_Activity;

import java.util.ArrayList;
import java.util.Collections;

import app.adapter.ReceiverDispatcher;
import app.tcp.ActionRunnable;
import obtara.BluetoothScanner;
import obtara.Endpoint;
import obtara.ServiceDiscoverer;
import obtara.ServiceInfo;
import obtara.TcpEndpoint;

/**
 * The list of Android TVs found on the network and over Bluetooth (NavigationAdapter mode 4, sorted by
 * name). Discovery runs while the list is shown and starts again when the network changes
 * (ReceiverDispatcher's default kind), at most once in 200 ms.
 */
public class DeviceListFragment extends Fragment {
    /**
     * ReceiverDispatcher kind of this list's connectivity receiver (its default branch).
     */
    public static final int RECEIVER_KIND = 12;

    public final ArrayList<Endpoint> endpoints = new ArrayList<>();
    /**
     * Main-looper handler: found TVs are added and the list is redrawn on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public NavigationAdapter adapter;
    public View statusView;
    public ListView listView;
    public ServiceDiscoverer discoverer;
    /**
     * Finds the TVs reached over Bluetooth (bt: endpoints), listed with the others.
     */
    public BluetoothScanner bluetooth;
    public DeviceListCallback callback;
    public ReceiverDispatcher receiver;
    /**
     * Time of the last discovery start, which the 200 ms limit is measured from.
     */
    public long lastSentTime;

    /**
     * Sorts the list by name and shows it.
     */
    public static void refresh(DeviceListFragment list) {
        // Sorting before notifying keeps the shown order by name after every addition.
        Collections.sort(list.endpoints, new NameComparator());
        if (list.adapter != null) {
            list.adapter.notifyDataSetChanged();
        }
        // The status line is hidden only once something was found; flush shows it again.
        if (list.statusView != null && !list.endpoints.isEmpty()) {
            list.statusView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts discovery again.
     */
    public static void sendPending(DeviceListFragment list) {
        // Recorded first, so the 200 ms limit counts from this restart.
        list.lastSentTime = System.currentTimeMillis();
        // stopDiscovery also drops pending posts, so nothing from the old run is added after the
        // restart.
        list.stopDiscovery();
        list.startDiscovery();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.atv_device_list, container, false);
        statusView = root.findViewById(R.id.atv_search_status);
        listView = root.findViewById(R.id.atv_device_list);
        adapter = new NavigationAdapter(this, requireContext(), endpoints);
        listView.setAdapter(adapter);
        // position indexes endpoints, the same list the adapter was built over, so the two stay in
        // step.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (getActivity() instanceof SearchAndroidRemote_Activity) {
                ((SearchAndroidRemote_Activity) getActivity()).onDeviceSelected(endpoints.get(position));
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so broadcasts arrive only while the list is
        // shown.
        receiver = new ReceiverDispatcher(this, RECEIVER_KIND);
        requireContext().registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        // Counts as a discovery start for the 200 ms limit.
        lastSentTime = System.currentTimeMillis();
        startDiscovery();
    }

    @Override
    public void onPause() {
        if (receiver != null) {
            requireContext().unregisterReceiver(receiver);
            receiver = null;
        }
        stopDiscovery();
        super.onPause();
    }

    public final void startDiscovery() {
        // The discoverer is made once and reused across restarts.
        if (discoverer == null) {
            discoverer = new ServiceDiscoverer(0, requireActivity());
        }
        // A new callback on each run starts with an empty reported set, so every service is
        // reported again after a restart.
        callback = new DeviceListCallback(this, handler);
        discoverer.startDiscovery(callback, handler);
        if (bluetooth == null) {
            bluetooth = new BluetoothScanner(requireContext());
        }
        // Bluetooth scanning needs a permission. Without it only network discovery runs, and the
        // list still fills from the network.
        try {
            bluetooth.startDiscovery(callback, handler);
        } catch (SecurityException e) {
            Log.w("DeviceListFragment", "No permission to scan for Bluetooth TVs", e);
        }
    }

    public final void stopDiscovery() {
        if (discoverer != null) {
            discoverer.stopDiscovery();
        }
        if (bluetooth != null) {
            bluetooth.stopDiscovery();
        }
        // Drops pending adds and redraws, so nothing from the stopped run reaches the list.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Forgets the TVs found so far (the network changed).
     */
    public final void flush() {
        // reported is cleared too, so the same TVs can be reported and added again on the new
        // network.
        endpoints.clear();
        if (callback != null) {
            callback.reported.clear();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (statusView != null) {
            statusView.setVisibility(View.VISIBLE);
        }
    }

    public final void addService(ServiceInfo info) {
        // Only services with a host become TCP endpoints; the others are dropped.
        if (info.host != null) {
            addEndpoint(new TcpEndpoint(info));
        }
    }

    /**
     * Adds a TV on the main thread (discovery reports from its own threads), then sorts and shows the
     * list.
     */
    public final void addEndpoint(Endpoint endpoint) {
        // The add and the redraw are both posted to the main looper, so they run in order after
        // any earlier posts.
        handler.post(() -> {
            // Endpoint equality decides duplicates, so a TV reported twice is listed once.
            if (!endpoints.contains(endpoint)) {
                endpoints.add(endpoint);
            }
        });
        // Posted after the add, so it runs once the endpoint is in the list.
        handler.post(new ActionRunnable(4, this));
    }
}
