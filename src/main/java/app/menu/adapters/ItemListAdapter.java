package app.menu.adapters;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listeners.ItemActionListener;
import app.ui.holders.ItemHolder;

/**
 * Adapter over a plain list of Parcelable items, each bound by its ItemHolder. setItems replaces
 * the list and redraws it.
 */
public abstract class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items;
    /** Handed to each bound holder, which calls it when its row is tapped. */
    public ItemActionListener onItemClickListener;

    public ItemListAdapter(List items) {
        this.items = items;
    }

    public final void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItem((ItemHolder) holder, position);
    }

    public void onBindItem(ItemHolder item, int position) {
        item.listener = onItemClickListener;
        item.bindItem((Parcelable) items.get(position));
    }
}
