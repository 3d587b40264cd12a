/*
 * Wraps a non-null product as a purchase-list row; PurchaseDiffCallback matches these by the
 * wrapped product.
 */
package app.menu.adapters;

import kotlin.jvm.internal.Intrinsics;

import br.com.ralsano.pedemenuapp.models.Produto;

public final class ProductListItem extends ListItem {
    public final Produto product;

    public ProductListItem(Produto produto) {
        super();
        Intrinsics.checkNotNullParameter(produto, "produto");
        this.product = produto;
    }
}
