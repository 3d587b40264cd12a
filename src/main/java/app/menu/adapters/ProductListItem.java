package app.menu.adapters;

import app.coroutines.context.Checks;

import br.com.ralsano.pedemenuapp.models.Produto;

/**
 * Product row; a null product fails at construction.
 */
public final class ProductListItem extends ListItem {
    public final Produto product;

    public ProductListItem(Produto produto) {
        super();
        Checks.checkNotNullParameter(produto, "produto");
        this.product = produto;
    }
}
