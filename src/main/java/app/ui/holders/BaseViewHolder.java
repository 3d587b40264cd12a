package app.ui.holders;

import android.view.View;

import app.listeners.ItemClickListener;

/**
 * Base for holders that override bind; adds nothing beyond AppViewHolder.
 */
public abstract class BaseViewHolder extends AppViewHolder {

    public BaseViewHolder(View view, ItemClickListener itemClickListener) {
        super(view, itemClickListener);
    }
}
