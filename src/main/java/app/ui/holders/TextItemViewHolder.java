/*
 * Shows a store's name as a single text line; the holder gets no click callback.
 */
package app.ui.holders;

import android.widget.RelativeLayout;
import android.widget.TextView;

import app.menu.adapters.ListItem;
import app.menu.adapters.StoreListItem;

import binding.TextItemBinding;

public final class TextItemViewHolder extends BaseViewHolder {

    public static final int viewType = 0;
    public final TextItemBinding binding;

    public TextItemViewHolder(RelativeLayout relativeLayout) {
        super(relativeLayout, null);
        this.binding = TextItemBinding.bind(relativeLayout);
    }

    @Override
    public final void bind(Object obj) {
        // bind expects a StoreListItem, and the cast on the next line throws for any other
        // ListItem.
        ListItem listItem = (ListItem) obj;
        ((TextView) binding.child).setText(((StoreListItem) listItem).store.getNome());
    }
}
