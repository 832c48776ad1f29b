/*
 * Click handler that RecentRemotesAdapter creates for each bound row: action 0 for the row body, 1
 * for its remove icon. Both forward the entry and its bind-time position to the adapter's
 * itemClickListener, passing false for action 0 and true for any other action.
 */
package app.remote;

import android.view.View;

import app.adapter.TaggedHolder;

public final class RecentItemClickListener implements View.OnClickListener {

    public final int action;
    public final RecentRemotesAdapter adapter;
    public final RemoteEntry item;
    public final int position;

    public RecentItemClickListener(RecentRemotesAdapter adapter, RemoteEntry item, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Read at click time, so a listener assigned after binding still receives clicks.
                TaggedHolder listener = adapter.itemClickListener;
                if (listener != null) listener.onRemoteSelected(item, position, false);
                return;
            }
            default: {
                TaggedHolder listener = adapter.itemClickListener;
                if (listener != null) listener.onRemoteSelected(item, position, true);
            }
        }
    }
}
