package app.checkout;

import app.collections.ArrayUtils;
import app.collections.CollectionUtils;
import app.collections.EmptyList;
import app.core.SynchronizedLazy;
import app.coroutines.Job;
import app.coroutines.LaunchedJob;
import kotlin.jvm.internal.Intrinsics;
import app.lifecycle.ViewFinder;
import app.menu.adapters.DeliveryPromoType;
import app.ui.ErrorUtils;
import app.util.CardUtils;

import br.com.ralsano.pedemenuapp.models.Endereco;
import br.com.ralsano.pedemenuapp.models.LoadState;
import br.com.ralsano.pedemenuapp.models.Resource;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CartViewModel extends androidx.lifecycle.j0_2 {
    public final androidx.lifecycle.L_2 loading;

    public LaunchedJob refreshJob;
    public final SynchronizedLazy selectedTags;
    public final SynchronizedLazy statusState;
    public final SynchronizedLazy tagsState;
    public List items = EmptyList.INSTANCE;
    public List selectedItems = EmptyList.INSTANCE;
    public List filteredItems = EmptyList.INSTANCE;
    public Endereco cart = null;

    public CartViewModel() {
        Boolean bool = Boolean.FALSE;
        // Loading starts as FALSE, not null, so observers get a definite value.
        this.loading = new androidx.lifecycle.L_2(bool);
        this.selectedTags = new SynchronizedLazy(LiveDataKind.SELECTED_TAGS);
        // Tags come from the COUPONS producer, so the set starts empty, not null.
        this.tagsState = new SynchronizedLazy(LiveDataKind.COUPONS);
        this.statusState = new SynchronizedLazy(LiveDataKind.PAYMENTS);
    }

    /**
     * Works on a copy, so the set held in the LiveData is never changed in place; a missing set
     * starts empty, and duplicates collapse.
     */
    public final void addTags(DeliveryPromoType... deliveryPromoTypeArr) {
        Set set = (Set) getTags().d();
        Set setE0 = set != null ? CollectionUtils.toMutableSet(set) : new LinkedHashSet();
        setE0.addAll((Collection) ArrayUtils.asList(deliveryPromoTypeArr));
        getTags().k(setE0);
    }


    public final androidx.lifecycle.L_2 getStatus() {
        return (androidx.lifecycle.L_2) this.statusState.getValue();
    }

    public final androidx.lifecycle.L_2 getTags() {
        return (androidx.lifecycle.L_2) this.tagsState.getValue();
    }

    /**
     * Unless forced, a call while status is LOADING is recorded as an error and ignored. Otherwise
     * any earlier refresh job is cancelled before the new one is stored.
     */
    public final void refresh(boolean z) {
        if (!z) {
            Resource resource = (Resource) getStatus().d();
            if ((resource != null ? resource.getStatus() : null) == LoadState.LOADING) {
                ErrorUtils.recordException(null, new IllegalStateException("RefreshData being called multiple times."));
                return;
            }
        }
        Job job = this.refreshJob;
        if (job != null) {
            job.cancel(null);
        }
        this.refreshJob = CardUtils.launch(ViewFinder.getViewModelScope(this), null, new LoadDeliveryTask(this, null), 3);
    }

    /**
     * Removing an absent tag still posts a new copy of the set.
     */
    public final void removeTag(DeliveryPromoType deliveryPromoType) {
        Intrinsics.checkNotNullParameter(deliveryPromoType, "tag");
        Set set = (Set) getTags().d();
        Set setE0 = set != null ? CollectionUtils.toMutableSet(set) : new LinkedHashSet();
        setE0.remove(deliveryPromoType);
        getTags().k(setE0);
    }
}
