/*
 * Turns each delivery filter toggle into a tag on the store list fragment's view model: checking
 * adds the tag and unchecking removes it. The type given at construction picks the tag, so one
 * class serves several toggles that share the same fragment.
 */
package app.home.companies;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;
import app.menu.adapters.DeliveryPromoType;

public final class DeliveryOptionListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects ENTREGA_GRATIS, 1 PROMO_POM and 2 PAGAMENTO_ONLINE. Every other value, including
     * negatives, falls to the default branch and selects BURITI.
     */
    public final int type;
    public final StoreListFragment fragment;

    public DeliveryOptionListener(StoreListFragment storeListFragment, int i) {
        this.type = i;
        this.fragment = storeListFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        StoreListFragment storeListFragment = this.fragment;
        switch (this.type) {
            case 0: {
                int zero = StoreListFragment.ZERO;
                // Fails fast when the listener was built with a null fragment, before any view
                // model call is made.
                Intrinsics.checkNotNullParameter(storeListFragment, "this$0");
                // The tag follows the new state rather than toggling it, so a repeated checked
                // event calls addTags again with the same tag, and the outcome is up to the view
                // model.
                if (isChecked) {
                    storeListFragment.getStoreViewModel().addTags(DeliveryPromoType.ENTREGA_GRATIS);
                    return;
                } else {
                    storeListFragment.getStoreViewModel().removeTag(DeliveryPromoType.ENTREGA_GRATIS);
                    return;
                }
            }
            case 1: {
                int zero = StoreListFragment.ZERO;
                Intrinsics.checkNotNullParameter(storeListFragment, "this$0");
                if (isChecked) {
                    storeListFragment.getStoreViewModel().addTags(DeliveryPromoType.PROMO_POM);
                    return;
                } else {
                    storeListFragment.getStoreViewModel().removeTag(DeliveryPromoType.PROMO_POM);
                    return;
                }
            }
            case 2: {
                int zero = StoreListFragment.ZERO;
                Intrinsics.checkNotNullParameter(storeListFragment, "this$0");
                if (isChecked) {
                    storeListFragment.getStoreViewModel().addTags(DeliveryPromoType.PAGAMENTO_ONLINE);
                    return;
                } else {
                    storeListFragment.getStoreViewModel().removeTag(DeliveryPromoType.PAGAMENTO_ONLINE);
                    return;
                }
            }
            // Reached for any type outside 0 to 2, so a type of 3 and a type of 7 both filter by
            // BURITI.
            default: {
                int zero = StoreListFragment.ZERO;
                Intrinsics.checkNotNullParameter(storeListFragment, "this$0");
                if (isChecked) {
                    storeListFragment.getStoreViewModel().addTags(DeliveryPromoType.BURITI);
                    return;
                } else {
                    storeListFragment.getStoreViewModel().removeTag(DeliveryPromoType.BURITI);
                    return;
                }
            }
        }
    }
}
