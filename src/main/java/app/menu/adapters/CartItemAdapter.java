/*
 * Shows order items in a RecyclerView through ListAdapter, which uses the supplied DiffUtil
 * callback to work out what changed when a new list is submitted. onCreateViewHolder inflates one
 * row layout into an OrderItemViewHolder, and onBindViewHolder hands the OrderItem at that
 * position to the holder's bindOrderItem.
 */
package app.menu.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralsano.pedemenuapp.models.OrderItem;

import app.ui.holders.OrderItemViewHolder;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.DiffUtil;

public final class CartItemAdapter extends ListAdapter {

    public CartItemAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderItemViewHolder orderItemViewHolder = (OrderItemViewHolder) holder;
        Object item = getItem(position);
        orderItemViewHolder.bindOrderItem((OrderItem) item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558432, parent, false);
        return new OrderItemViewHolder(view);
    }
}
