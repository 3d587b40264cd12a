/*
 * Lets DiffUtil compare the purchase list's mixed rows: store headers, products and the
 * empty-state marker. Each method branches on the old item's type. A new item of a different type
 * never counts as the same item or the same content, and any other ListItem subtype throws.
 * Identity uses equals on the wrapped object, while content compares only selected fields.
 */
package app.menu.adapters;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import br.com.ralsano.pedemenuapp.models.IdentifiedItem;
import br.com.ralsano.pedemenuapp.models.Produto;

import kotlin.NoWhenBranchMatchedException;

public final class PurchaseDiffCallback extends DiffUtil.ItemCallback<ListItem> {
    public static final PurchaseDiffCallback INSTANCE = new PurchaseDiffCallback();

    @Override
    public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
        if (oldItem instanceof StoreListItem) {
            // Identity rests on the store object's own equals, whatever that compares.
            return newItem instanceof StoreListItem &&
                    Intrinsics.areEqual(((StoreListItem) oldItem).store, ((StoreListItem) newItem).store);
        }

        if (oldItem instanceof ProductListItem) {
            return newItem instanceof ProductListItem &&
                    Intrinsics.areEqual(((ProductListItem) oldItem).product, ((ProductListItem) newItem).product);
        }

        if (oldItem instanceof EmptyListItem) {
            // Empty items carry no data, so any two of them match.
            return newItem instanceof EmptyListItem;
        }

        // Any ListItem subtype without a branch above throws.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
        if (oldItem instanceof StoreListItem) {
            if (!(newItem instanceof StoreListItem)) return false;

            final IdentifiedItem oldStore = ((StoreListItem) oldItem).store;
            final IdentifiedItem newStore = ((StoreListItem) newItem).store;

            // Only the name and id decide whether a store header rebinds.
            return Intrinsics.areEqual(oldStore.getNome(), newStore.getNome()) &&
                            Intrinsics.areEqual(oldStore.getId(), newStore.getId());
        }

        if (oldItem instanceof ProductListItem) {
            if (!(newItem instanceof ProductListItem)) return false;

            final Produto oldProduto = ((ProductListItem) oldItem).product;
            final Produto newProduto = ((ProductListItem) newItem).product;

            // A product rebinds when any one of its name, banner, price, description, promotion or
            // promotional price differs.
            return Intrinsics.areEqual(oldProduto.getNome(), newProduto.getNome()) &&
                    Intrinsics.areEqual(oldProduto.getBannerUrl(), newProduto.getBannerUrl()) &&
                    oldProduto.getPreco() == newProduto.getPreco() &&
                    Intrinsics.areEqual(oldProduto.getDescricao(), newProduto.getDescricao()) &&
                    Intrinsics.areEqual(oldProduto.getPromocao(), newProduto.getPromocao()) &&
                    Intrinsics.areEqual(oldProduto.getPrecoPromocional(), newProduto.getPrecoPromocional());
        }

        if (oldItem instanceof EmptyListItem) {
            return newItem instanceof EmptyListItem;
        }

        // Any ListItem subtype without a branch above throws here as well.
        throw new NoWhenBranchMatchedException();
    }
}
