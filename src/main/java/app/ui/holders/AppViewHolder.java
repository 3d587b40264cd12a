package app.ui.holders;

import app.recycler.AdapterViewHolder;

import android.content.Context;
import android.view.View;

import app.listeners.ItemClickListener;

/**
 * Root holder that wires clicks and gives subclasses a no-op bind and access to the item's
 * context.
 */
public abstract class AppViewHolder extends AdapterViewHolder {

    public AppViewHolder(View view, ItemClickListener itemClickListener) {
        super(view);

        // With a null listener no click handler is set, so the row gets no click handling from
        // this class.
        if (itemClickListener != null) {
            view.setOnClickListener(new ActionClickListener(0, this, itemClickListener));
        }
    }

    public void bind(Object obj) {
    }

    public final Context getContext() {
        Context context = itemView.getContext();
        return context;
    }
}
