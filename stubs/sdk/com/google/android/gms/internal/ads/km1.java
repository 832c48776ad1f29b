// Stand-in for a class R8 filed under the ads package: recyclerview's AdapterListUpdateCallback (passes list updates
// to the adapter), merged with an SDK result holder (j: the result value, read by BillingTaskCallable).
package com.google.android.gms.internal.ads;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

public final class km1 implements ListUpdateCallback {
    public final RecyclerView.Adapter adapter;
    public Object j;

    public km1(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInserted(int position, int count) {
        adapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        adapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        adapter.notifyItemRangeChanged(position, count, payload);
    }
}
