/*
 * Adapter that lists RemoteEntry items by brandName in rec_item rows. It wires each row's body and
 * remove icon to RecentItemClickListeners that report to itemClickListener with the bound
 * position.
 */
package app.remote;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bratevio.irRemote.irblaster.tvremote.R;

import app.adapter.TaggedHolder;

import java.util.List;


public final class RecentRemotesAdapter extends RecyclerView.Adapter {
    /**
     * Static, so each new adapter replaces the list that every instance reads, and size and
     * binding always use the latest list.
     */
    public static List items;
    /**
     * Null until the owner assigns it; clicks are dropped while it is null.
     */
    public TaggedHolder itemClickListener = null;

    public RecentRemotesAdapter(List items) {
        RecentRemotesAdapter.items = items;
        new SparseBooleanArray();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RemoteViewHolder viewHolder = (RemoteViewHolder) holder;
        final RemoteEntry item = (RemoteEntry) items.get(position);
        viewHolder.nameText.setText(item.brandName);
        // Listeners capture position at bind time, so after items change the adapter must be
        // notified for rows to be rebound with fresh positions.
        viewHolder.parentLayout.setOnClickListener(new RecentItemClickListener(this, item, position, 0));
        viewHolder.removeButton.setOnClickListener(new RecentItemClickListener(this, item, position, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rec_item, parent, false);
        return new RemoteViewHolder(view);
    }
}
