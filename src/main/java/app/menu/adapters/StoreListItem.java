/*
 * Wraps a store entry as the purchase list's header row, shown with TextItemViewHolder.
 */
package app.menu.adapters;

import br.com.ralsano.pedemenuapp.models.IdentifiedItem;

public final class StoreListItem extends ListItem {
    public final IdentifiedItem store;

    public StoreListItem(IdentifiedItem store) {
        this.store = store;
    }
}
