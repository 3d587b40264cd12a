package app.menu.adapters;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import br.com.ralsano.pedemenuapp.models.CreditCard;

/**
 * Cards are identified by id.
 */
public final class CreditCardDiffCallback extends DiffUtil.ItemCallback<CreditCard> {
    public static final CreditCardDiffCallback INSTANCE = new CreditCardDiffCallback();

    @Override
    public boolean areItemsTheSame(CreditCard oldItem, CreditCard newItem) {
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(CreditCard oldItem, CreditCard newItem) {
        // Only the description counts as content, so changes to other fields do not rebind the
        // card.
        return Intrinsics.areEqual(oldItem.getDescription(), newItem.getDescription());
    }
}
