/*
 * Exposes a lazily built UserProfile LiveData, created by LiveDataKind.PAYMENT_STATE with no
 * initial value. refresh runs updateCurrentOrderCoroutine for this ViewModel in viewModelScope.
 */
package app.checkout;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import br.com.ralsano.pedemenuapp.models.UserProfile;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PaymentViewModel extends ViewModel {
    public final Lazy stateHolder = LazyKt.lazy(LiveDataKind.PAYMENT_STATE);

    public final MutableLiveData<UserProfile> getState() {
        return (MutableLiveData) this.stateHolder.getValue();
    }

    public final void refresh() {
        // Each call launches a separate coroutine without cancelling earlier ones, so several
        // refreshes can run at once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdateCurrentOrderCoroutineKt.updateCurrentOrderCoroutine(this, continuation));
    }
}
