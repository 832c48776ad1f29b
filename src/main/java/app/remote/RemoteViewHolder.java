/*
 * Holds the name text, remove icon and parent layout of one rec_item row. They are looked up once
 * per created view, so RecentRemotesAdapter can rebind a row without searching its views again.
 */
package app.remote;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratevio.irRemote.irblaster.tvremote.R;

import androidx.recyclerview.widget.RecyclerView;

public final class RemoteViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final ImageView removeButton;
    public final View parentLayout;

    public RemoteViewHolder(View view) {
        super(view);
        this.nameText = (TextView) view.findViewById(R.id.remote_name);
        this.removeButton = (ImageView) view.findViewById(R.id.removerecent);
        this.parentLayout = view.findViewById(R.id.lay_parent);
    }
}
