/*
 * Owns two LiveData created eagerly through LiveDataKind: a Resource state and a UserProfile
 * state, both starting with no value. fetchMenu and refreshItems each launch their own coroutine
 * in viewModelScope, passing this ViewModel, and the two do not depend on each other.
 */
package app.checkout;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import br.com.ralsano.pedemenuapp.models.Resource;
import br.com.ralsano.pedemenuapp.models.UserProfile;

public final class ProductsViewModel extends ViewModel {
    /**
     * CARD_LIST and DETAILS both give a LiveData with no value, so observers see nothing until a
     * coroutine writes one.
     */
    public final MutableLiveData<Resource> productsState = LiveDataKind.CARD_LIST.createLiveData();
    public final MutableLiveData<UserProfile> detailsState = LiveDataKind.DETAILS.createLiveData();

    /**
     * Loads the user profile (with its points balance) into detailsState.
     */
    public final void fetchMenu() {
        // Each call starts a new coroutine, and repeated calls are not merged.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FetchMenuCoroutineKt.fetchMenuCoroutine(this, continuation));
    }

    /**
     * Loads the approved points history into productsState.
     */
    public final void refreshItems() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RefreshItemsCoroutineKt.refreshItemsCoroutine(this, continuation));
    }
}
