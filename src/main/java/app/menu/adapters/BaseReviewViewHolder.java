package app.menu.adapters;

import android.view.View;

import functions.ItemClickListener;
import app.ui.holders.AppViewHolder;

/**
 * Common base so one adapter can hold both rating and review holders.
 */
public abstract class BaseReviewViewHolder extends AppViewHolder {
    public BaseReviewViewHolder(View itemView, ItemClickListener listener) {
        super(itemView, listener);
    }
}
