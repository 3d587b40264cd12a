package app.menu.adapters;

import recycler.DiffCallback;
import app.coroutines.context.Checks;
import br.com.ralsano.pedemenuapp.models.Company;
import kotlin.NoWhenBranchMatchedException;

/**
 * Diff rules for the company list. The shared INSTANCE is used by ListItemAdapter.
 */
public final class BagItemDiffCallback extends DiffCallback {
    public static final BagItemDiffCallback INSTANCE = new BagItemDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        CompanyAwareBase oldItem = (CompanyAwareBase) oldObject;
        CompanyAwareBase newItem = (CompanyAwareBase) newObject;
        // A header never counts as unchanged, so it is rebound on every diff. The FALSE payload
        // below makes that a partial rebind.
        if (oldItem instanceof HeaderItem) {
            return false;
        }
        if (oldItem instanceof SectionHeaderItem) {
            // FilterOption values are compared by reference, not with equals.
            if (!(newItem instanceof SectionHeaderItem) || ((SectionHeaderItem) oldItem).headerValue != ((SectionHeaderItem) newItem).headerValue) {
                return false;
            }
            return true;
        } else if (!(oldItem instanceof CompanyHolder)) {
            if (oldItem instanceof EmptyItem) {
                return newItem instanceof EmptyItem;
            }
            // Every CompanyAwareBase subtype must be handled here, in areItemsTheSame, and in
            // getItemViewType; any other subtype throws.
            throw new NoWhenBranchMatchedException();
        } else if (!(newItem instanceof CompanyHolder)) {
            return false;
        } else {
            Company oldCompany = ((CompanyHolder) oldItem).company;
            Company newCompany = ((CompanyHolder) newItem).company;
            // Only these fields trigger a rebind; a change in any other Company field leaves the
            // row as drawn. Rating is compared numerically, and categoria is compared by
            // reference.
            if (!Checks.areEqual(oldCompany.getNomeFantasia(), newCompany.getNomeFantasia()) || !Checks.areEqual(oldCompany.getDescricao(), newCompany.getDescricao()) || oldCompany.getCategoria() != newCompany.getCategoria() || !Checks.areEqual(oldCompany.getDistanceDescription(), newCompany.getDistanceDescription()) || !Checks.areNumbersEqual(oldCompany.getAvgRating(), newCompany.getAvgRating()) || !Checks.areEqual(oldCompany.getLogoUrl(), newCompany.getLogoUrl()) || !Checks.areEqual(oldCompany.getTempoEntrega(), newCompany.getTempoEntrega()) || !Checks.areEqual(oldCompany.getEntrega(), newCompany.getEntrega()) || !Checks.areEqual(oldCompany.getPagamentoOnline(), newCompany.getPagamentoOnline()) || !Checks.areEqual(oldCompany.getTags(), newCompany.getTags()) || !Checks.areEqual(oldCompany.getSearchTags(), newCompany.getSearchTags())) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        CompanyAwareBase oldItem = (CompanyAwareBase) oldObject;
        CompanyAwareBase newItem = (CompanyAwareBase) newObject;
        if (oldItem instanceof HeaderItem) {
            return newItem instanceof HeaderItem;
        } else if (oldItem instanceof SectionHeaderItem) {
            if (!(newItem instanceof SectionHeaderItem) || ((SectionHeaderItem) oldItem).headerValue != ((SectionHeaderItem) newItem).headerValue) {
                return false;
            }
            return true;
        } else if (oldItem instanceof CompanyHolder) {
            // Companies are the same item only when their getId values are equal.
            if (!(newItem instanceof CompanyHolder) || !Checks.areEqual(((CompanyHolder) oldItem).company.getId(), ((CompanyHolder) newItem).company.getId())) {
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
        Checks.checkNotNullParameter(oldItem, "oldItem");
        Checks.checkNotNullParameter(newItem, "newItem");
        // Two headers get a non-null payload; all other pairs use the base payload.
        return ((oldItem instanceof HeaderItem) && (newItem instanceof HeaderItem)) ? Boolean.FALSE : super.getChangePayload(oldItem, newItem);
    }
}
