/*
 * Decides for DiffUtil how two lists of CompanyAwareBase rows differ, so a ListAdapter can animate
 * only the rows that changed. DiffUtil first asks areItemsTheSame whether two rows are the same
 * entry. Only for pairs that pass does it ask areContentsTheSame whether the drawn data is
 * unchanged. getChangePayload is consulted for same-entry pairs whose contents differ. Each method
 * branches on the row's subtype, and a subtype it does not handle throws
 * NoWhenBranchMatchedException, so the branches must grow with any new row type.
 */
package app.menu.adapters;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;
import br.com.ralsano.pedemenuapp.models.Company;
import kotlin.NoWhenBranchMatchedException;

public final class BagItemDiffCallback extends DiffUtil.ItemCallback {
    public static final BagItemDiffCallback INSTANCE = new BagItemDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        CompanyAwareBase oldItem = (CompanyAwareBase) oldObject;
        CompanyAwareBase newItem = (CompanyAwareBase) newObject;
        // A header never counts as unchanged, so every submitted list rebinds it even when its
        // entries look alike.
        if (oldItem instanceof HeaderItem) {
            return false;
        }
        if (oldItem instanceof SectionHeaderItem) {
            // headerValue is compared by reference with !=, so two SectionHeaderItem rows match
            // only when they hold the same FilterOption object.
            if (!(newItem instanceof SectionHeaderItem) || ((SectionHeaderItem) oldItem).headerValue != ((SectionHeaderItem) newItem).headerValue) {
                return false;
            }
            return true;
        } else if (!(oldItem instanceof CompanyHolder)) {
            if (oldItem instanceof EmptyItem) {
                return newItem instanceof EmptyItem;
            }
            throw new NoWhenBranchMatchedException();
        } else if (!(newItem instanceof CompanyHolder)) {
            return false;
        } else {
            Company oldCompany = ((CompanyHolder) oldItem).company;
            Company newCompany = ((CompanyHolder) newItem).company;
            // A difference in any one of these displayed fields marks the card for rebinding; for
            // example, a delivery time going from "30 min" to "40 min" rebinds it.
            // Intrinsics.areEqual treats two nulls as equal, while categoria is compared by
            // reference.
            if (!Intrinsics.areEqual(oldCompany.getNomeFantasia(), newCompany.getNomeFantasia()) || !Intrinsics.areEqual(oldCompany.getDescricao(), newCompany.getDescricao()) || oldCompany.getCategoria() != newCompany.getCategoria() || !Intrinsics.areEqual(oldCompany.getDistanceDescription(), newCompany.getDistanceDescription()) || !Intrinsics.areEqual(oldCompany.getAvgRating(), newCompany.getAvgRating()) || !Intrinsics.areEqual(oldCompany.getLogoUrl(), newCompany.getLogoUrl()) || !Intrinsics.areEqual(oldCompany.getTempoEntrega(), newCompany.getTempoEntrega()) || !Intrinsics.areEqual(oldCompany.getEntrega(), newCompany.getEntrega()) || !Intrinsics.areEqual(oldCompany.getPagamentoOnline(), newCompany.getPagamentoOnline()) || !Intrinsics.areEqual(oldCompany.getTags(), newCompany.getTags()) || !Intrinsics.areEqual(oldCompany.getSearchTags(), newCompany.getSearchTags())) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        CompanyAwareBase oldItem = (CompanyAwareBase) oldObject;
        CompanyAwareBase newItem = (CompanyAwareBase) newObject;
        // Any two headers count as the same entry, so a header is updated in place rather than
        // removed and inserted again.
        if (oldItem instanceof HeaderItem) {
            return newItem instanceof HeaderItem;
        } else if (oldItem instanceof SectionHeaderItem) {
            if (!(newItem instanceof SectionHeaderItem) || ((SectionHeaderItem) oldItem).headerValue != ((SectionHeaderItem) newItem).headerValue) {
                return false;
            }
            return true;
        } else if (oldItem instanceof CompanyHolder) {
            // Cards match by company id, so a company that moves in the list keeps its holder and
            // is only moved; a null id matches only another null id.
            if (!(newItem instanceof CompanyHolder) || !Intrinsics.areEqual(((CompanyHolder) oldItem).company.getId(), ((CompanyHolder) newItem).company.getId())) {
                return false;
            }
            return true;
        } else if (oldItem instanceof EmptyItem) {
            return newItem instanceof EmptyItem;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final Object getChangePayload(Object oldObject, Object newObject) {
        CompanyAwareBase oldItem = (CompanyAwareBase) oldObject;
        CompanyAwareBase newItem = (CompanyAwareBase) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // For two headers a non-null payload is returned, so the change is dispatched as a partial
        // update with a payload. Other pairs fall back to the default, which is null.
        return ((oldItem instanceof HeaderItem) && (newItem instanceof HeaderItem)) ? Boolean.FALSE : super.getChangePayload(oldItem, newItem);
    }
}
