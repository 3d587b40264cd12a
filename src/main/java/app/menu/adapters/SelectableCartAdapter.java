/*
 * Cart list built on ItemListAdapter with the given item list. Rows inflate into
 * OrderItemViewHolder, and binding is left to ItemListAdapter.onBindItem. After that call, each
 * row gets a ConfirmDeleteListener for long clicks, built from the holder and this adapter.
 */
package app.menu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.holders.ItemHolder;
import app.ui.holders.OrderItemViewHolder;

import java.util.List;

public final class SelectableCartAdapter extends ItemListAdapter {
    public final Context context;
    public final boolean selectable;

    public SelectableCartAdapter(Context context, List itensDoCarrinho) {
        super(itensDoCarrinho);
        this.context = context;
        // Always true, so both bind paths below attach the long-click listener.
        this.selectable = true;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderItemViewHolder itemViewHolder = (OrderItemViewHolder) holder;
        // Calls the parent's onBindItem directly rather than the override below, so the listener
        // is attached once per bind.
        super.onBindItem(itemViewHolder, position);
        if (this.selectable) {
            ConfirmDeleteListener listener = new ConfirmDeleteListener(itemViewHolder, this);
            // Each bind sets a new listener, which replaces the one a recycled holder carried
            // before.
            itemViewHolder.itemView.setOnLongClickListener(listener);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558432, parent, false);
        return new OrderItemViewHolder(view);
    }

    @Override
    public final void onBindItem(ItemHolder item, int position) {
        OrderItemViewHolder itemViewHolder = (OrderItemViewHolder) item;
        super.onBindItem(itemViewHolder, position);
        if (this.selectable) {
            ConfirmDeleteListener listener = new ConfirmDeleteListener(itemViewHolder, this);
            itemViewHolder.itemView.setOnLongClickListener(listener);
        }
    }
}
