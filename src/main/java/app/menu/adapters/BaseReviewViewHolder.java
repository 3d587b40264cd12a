/*
 * Shared holder type for ReviewAdapter rows, forwarding the item view and listener to
 * AppViewHolder.
 */
package app.menu.adapters;

import android.view.View;

import kotlin.jvm.functions.Function2;
import app.ui.holders.AppViewHolder;

public abstract class BaseReviewViewHolder extends AppViewHolder {
    public BaseReviewViewHolder(View itemView, Function2 listener) {
        super(itemView, listener);
    }
}
