package app.menu.adapters;

import app.coroutines.context.Checks;

import br.com.ralsano.pedemenuapp.models.Avaliacao;

/**
 * One review row; a null review fails at construction.
 */
public final class ReviewListItem extends ReviewListItemBase {
    public final Avaliacao review;

    public ReviewListItem(Avaliacao avaliacao) {
        super();

        Checks.checkNotNullParameter(avaliacao, "avaliacao");
        this.review = avaliacao;
    }
}
