/*
 * Tells DiffUtil how the review list changed. The company summary row is matched by its class
 * alone, and review rows by review id. Content checks compare comment, reply, author name and
 * date, so differences elsewhere in an Avaliacao do not trigger a rebind.
 */
package app.menu.adapters;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import br.com.ralsano.pedemenuapp.models.Avaliacao;

import kotlin.NoWhenBranchMatchedException;

public final class ReviewDiffCallback extends DiffUtil.ItemCallback<ReviewListItemBase> {
    public static final ReviewDiffCallback INSTANCE = new ReviewDiffCallback();

    @Override
    public boolean areItemsTheSame(ReviewListItemBase oldItem, ReviewListItemBase newItem) {
        // Any two summary items match whatever company they wrap, so the first row keeps its
        // identity across updates.
        if (oldItem instanceof CompanyListItem) {
            return newItem instanceof CompanyListItem;
        }

        if (oldItem instanceof ReviewListItem) {
            return newItem instanceof ReviewListItem &&
                    Intrinsics.areEqual(((ReviewListItem) oldItem).review.getId(), ((ReviewListItem) newItem).review.getId());
        }

        // Any other subtype of ReviewListItemBase throws.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public boolean areContentsTheSame(ReviewListItemBase oldItem, ReviewListItemBase newItem) {
        // Summary rows also always report equal contents, so a changed company alone does not make
        // DiffUtil rebind this row.
        if (oldItem instanceof CompanyListItem) {
            return newItem instanceof CompanyListItem;
        }

        if (oldItem instanceof ReviewListItem) {
            if (!(newItem instanceof ReviewListItem)) return false;
            final Avaliacao oldReview = ((ReviewListItem) oldItem).review;
            final Avaliacao newReview = ((ReviewListItem) newItem).review;

            // A missing user compares as a null name, so two reviews without a user match on this
            // field.
            return Intrinsics.areEqual(oldReview.getComentario(), newReview.getComentario()) &&
                    Intrinsics.areEqual(oldReview.getResposta(), newReview.getResposta()) &&
                    Intrinsics.areEqual(oldReview.getUsuario() != null ? oldReview.getUsuario().getNome() : null, newReview.getUsuario() != null ? newReview.getUsuario().getNome() : null) &&
                    Intrinsics.areEqual(oldReview.getData(), newReview.getData());
        }

        // Any other subtype throws here as well.
        throw new NoWhenBranchMatchedException();
    }
}
