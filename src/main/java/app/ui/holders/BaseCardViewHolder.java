package app.ui.holders;

import android.view.View;

import app.listeners.ItemClickListener;

/**
 * Shared base for card holders; adds nothing to AppViewHolder.
 */
public abstract class BaseCardViewHolder extends AppViewHolder {

    public BaseCardViewHolder(View view, ItemClickListener itemClickListener) {
        super(view, itemClickListener);
    }
}
