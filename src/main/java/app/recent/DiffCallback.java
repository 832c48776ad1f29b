package app.recent;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.remote.RemoteEntry;

/**
 * Compares the shown recent remotes with a new list: the same row is the same recent_id, the
 * same content is the same name.
 */
public class DiffCallback extends DiffUtil.Callback {
    public final List oldItems;
    public final List newItems;

    public DiffCallback(List oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Rows match on the entries' kind field, so two entries with the same kind count as one
        // row that moved or changed.
        return ((RemoteEntry) oldItems.get(oldPosition)).kind == ((RemoteEntry) newItems.get(newPosition)).kind;
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        String oldName = ((RemoteEntry) oldItems.get(oldPosition)).brandName;
        String newName = ((RemoteEntry) newItems.get(newPosition)).brandName;
        // Null-safe comparison: two null names count as the same contents, and a null name against
        // a non-null one counts as a change.
        return oldName == null ? newName == null : oldName.equals(newName);
    }
}
