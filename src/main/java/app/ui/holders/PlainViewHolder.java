package app.ui.holders;

import android.view.View;

import app.listeners.ItemClickListener;

/**
 * Holder with no binding of its own; clicks come from AppViewHolder.
 */
public final class PlainViewHolder extends AppViewHolder {

    public PlainViewHolder(View view, ItemClickListener itemClickListener) {
        super(view, itemClickListener);
    }
}
