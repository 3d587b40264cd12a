/*
 * Shows a company's rating summary followed by its reviews in one list. setReviews builds that
 * list with the company item first, and getItemViewType relies on this order. Position 0 always
 * gets the rating holder and every other position a review holder. Binding is delegated to each
 * holder's bind, and changes are diffed by the callback given to the constructor.
 */
package app.menu.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.ui.holders.ReviewViewHolder;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import br.com.ralsano.pedemenuapp.models.Avaliacao;
import br.com.ralsano.pedemenuapp.models.Company;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ReviewAdapter extends ListAdapter<ReviewListItemBase, BaseReviewViewHolder> {

    public ReviewAdapter(DiffUtil.ItemCallback<ReviewListItemBase> callback) {
        super(callback);
    }

    @Override
    public int getItemViewType(int position) {
        // The choice goes by position, not item class; for example, with two reviews, position 0
        // gives type 0 and positions 1 and 2 give type 1.
        return position == 0 ? 0 : 1;
    }

    @Override
    public BaseReviewViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every case either assigns the holder or throws, so null is never returned.
        BaseReviewViewHolder holder = null;
        switch (i) {
            case 0: {
                final View view = inflater.inflate(2131558464, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "view");
                holder = new RatingViewHolder(view);
                break;
            }

            case 1: {
                final View view = inflater.inflate(2131558463, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "view");
                holder = new ReviewViewHolder(view);
                break;
            }

            default: {
                throw new IllegalStateException("ViewType inválido!");
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(BaseReviewViewHolder holder, int i) {
        final ReviewListItemBase item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        // The holder casts the item itself; RatingViewHolder expects a CompanyListItem.
        holder.bind(item);
    }

    public final void setReviews(Company empresa, List<Avaliacao> avaliacoes) {
        Intrinsics.checkNotNullParameter(empresa, "empresa");
        // The capacity equals the review count, because a List is a Collection; the list stays
        // null when no review list was given.
        ArrayList<ReviewListItemBase> listItems = avaliacoes == null ? null : new ArrayList<>(CollectionsKt.collectionSizeOrDefault(avaliacoes, 10));

        if (avaliacoes != null) {
            for (Avaliacao avaliacao : avaliacoes) {
                // Review order is kept, so each review lands at its index plus one once the
                // company item is prepended; for example, the first review lands at position 1.
                listItems.add(new ReviewListItem(avaliacao));
            }
        }

        // Falls back to an empty list, so the plus below always has a right side.
        final Object items = listItems == null ? CollectionsKt.emptyList() : listItems;

        // The company summary goes first, at the position getItemViewType gives the rating holder
        submitList(CollectionsKt.plus((Collection) CollectionsKt.listOf(new CompanyListItem(empresa)), (Iterable) items));
    }
}
