/*
 * Wraps a non-null review as one row after the company summary; ReviewDiffCallback matches these
 * rows by review id.
 */
package app.menu.adapters;

import kotlin.jvm.internal.Intrinsics;

import br.com.ralsano.pedemenuapp.models.Avaliacao;

public final class ReviewListItem extends ReviewListItemBase {
    public final Avaliacao review;

    public ReviewListItem(Avaliacao avaliacao) {
        super();

        Intrinsics.checkNotNullParameter(avaliacao, "avaliacao");
        this.review = avaliacao;
    }
}
