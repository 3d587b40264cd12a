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
        // Every field that the row shows counts as content, so a change to any of them rebinds
        // the card (CreditCard.equals compares ids only).
        return Intrinsics.areEqual(oldItem.getDescription(), newItem.getDescription())
                && Intrinsics.areEqual(oldItem.getNumber(), newItem.getNumber())
                && Intrinsics.areEqual(oldItem.getHolderName(), newItem.getHolderName())
                && oldItem.getType() == newItem.getType() && oldItem.isExpired() == newItem.isExpired();
    }
}
