/*
 * Holds a row that draws nothing item-specific; bind only checks the item's type.
 */
package app.ui.holders;

import android.view.View;

import kotlin.jvm.functions.Function2;
import app.menu.adapters.ListItem;

public final class EmptyViewHolder extends BaseViewHolder {

    public static final int viewType = 0;

    @Override
    public final void bind(Object obj) {
        // The cast is the whole bind: a non-ListItem throws ClassCastException, and anything else
        // leaves the row unchanged.
        ListItem listItem = (ListItem) obj;
    }

    public EmptyViewHolder(View view, Function2 itemClickListener) {
        super(view, itemClickListener);
    }
}
