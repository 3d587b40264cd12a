package app.menu.adapters;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralsano.pedemenuapp.models.OrderItem;

import app.ui.holders.OrderItemViewHolder;

import recycler.AdapterViewHolder;
import recycler.DataAdapter;
import recycler.DiffCallback;

/**
 * Read-only cart list diffed with the callback passed in; rows get no click or long-click
 * handling.
 */
public final class CartItemAdapter extends DataAdapter {

    public CartItemAdapter(DiffCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(AdapterViewHolder holder, int position) {
        OrderItemViewHolder orderItemViewHolder = (OrderItemViewHolder) holder;
        // Position must lie within the current list, and only OrderItem entries may be submitted
        // because of this cast.
        Object item = getItem(position);
        orderItemViewHolder.bindOrderItem((OrderItem) item);
    }

    @Override
    public final AdapterViewHolder onCreateViewHolder(int viewType, RecyclerView parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558432, parent, false);
        return new OrderItemViewHolder(view);
    }
}
