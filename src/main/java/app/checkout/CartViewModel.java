/*
 * Holds cart screen state: a loading flag, lazily created LiveData for selected tags, a tag set
 * and a load status, plus plain lists and an address. Tag edits copy the current set, change the
 * copy and publish it, so observers always receive a new set object. refresh launches a
 * LoadDeliveryTask in viewModelScope after cancelling any earlier refresh job, and it refuses a
 * non-forced call while the status is LOADING.
 */
package app.checkout;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;
import app.menu.adapters.DeliveryPromoType;
import app.ui.ErrorUtils;

import br.com.ralsano.pedemenuapp.models.Endereco;
import br.com.ralsano.pedemenuapp.models.LoadState;
import br.com.ralsano.pedemenuapp.models.Resource;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CartViewModel extends ViewModel {
    /**
     * Starts at false rather than unset, so observers get a value as soon as they subscribe.
     */
    public final MutableLiveData<Boolean> loading;

    /**
     * Handle of the latest refresh coroutine. It is replaced on each refresh and cancelled before
     * the next one starts.
     */
    public Job refreshJob;
    public final Lazy selectedTags;
    public final Lazy statusState;
    public final Lazy tagsState;
    public List items = CollectionsKt.emptyList();
    public List selectedItems = CollectionsKt.emptyList();
    public List filteredItems = CollectionsKt.emptyList();
    public Endereco cart = null;

    public CartViewModel() {
        Boolean bool = Boolean.FALSE;
        this.loading = new MutableLiveData<>(bool);
        // Each Lazy builds its LiveData on the first getValue. COUPONS and SELECTED_TAGS start
        // with an empty LinkedHashSet, and PAYMENTS starts with no value.
        this.selectedTags = LazyKt.lazy(LiveDataKind.SELECTED_TAGS);
        this.tagsState = LazyKt.lazy(LiveDataKind.COUPONS);
        this.statusState = LazyKt.lazy(LiveDataKind.PAYMENTS);
    }

    public final void addTags(DeliveryPromoType... deliveryPromoTypeArr) {
        Set set = (Set) getTags().getValue();
        // A null current value starts from an empty LinkedHashSet. Adding a tag that is already
        // present changes nothing, so {A} plus A and B gives {A, B}.
        Set setE0 = set != null ? CollectionsKt.toMutableSet(set) : new LinkedHashSet();
        setE0.addAll((Collection) ArraysKt.asList(deliveryPromoTypeArr));
        // setValue must run on the main thread.
        getTags().setValue(setE0);
    }


    public final MutableLiveData<Resource> getStatus() {
        return (MutableLiveData) this.statusState.getValue();
    }

    public final MutableLiveData getTags() {
        return (MutableLiveData) this.tagsState.getValue();
    }

    /**
     * z forces the refresh. When z is false and the status is LOADING, the call is logged as an
     * IllegalStateException and ignored. Otherwise any running job is cancelled and a new one is
     * launched.
     */
    public final void refresh(boolean z) {
        if (!z) {
            Resource resource = (Resource) getStatus().getValue();
            // A null resource or a null status counts as not loading.
            if ((resource != null ? resource.getStatus() : null) == LoadState.LOADING) {
                ErrorUtils.recordException(null, new IllegalStateException("RefreshData being called multiple times."));
                return;
            }
        }
        Job job = this.refreshJob;
        if (job != null) {
            // Cancellation is cooperative, so the old job stops at its next suspension point
            // rather than immediately.
            job.cancel(null);
        }
        this.refreshJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadDeliveryTask(this).run(continuation));
    }

    public final void removeTag(DeliveryPromoType deliveryPromoType) {
        Intrinsics.checkNotNullParameter(deliveryPromoType, "tag");
        Set set = (Set) getTags().getValue();
        Set setE0 = set != null ? CollectionsKt.toMutableSet(set) : new LinkedHashSet();
        // Removing an absent tag leaves the contents the same, but a new set is still published
        // and observers are notified.
        setE0.remove(deliveryPromoType);
        getTags().setValue(setE0);
    }
}
