/*
 * Exposes a lazily created categories LiveData and starts order tracking in viewModelScope.
 * loadPedido runs TempOrderLookupCoroutine for an id, and refreshPedido hands an order to
 * pixPaymentCoroutine.
 */
package app.checkout;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import br.com.ralsano.pedemenuapp.models.Order;

import br.com.ralsano.pedemenuapp.models.Resource;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CategoryViewModel extends ViewModel {
    /**
     * Built on the first getCategories call through LiveDataKind.CATEGORIES, starting with no
     * value.
     */
    public final Lazy categoriesState = LazyKt.lazy(LiveDataKind.CATEGORIES);

    public final MutableLiveData<Resource> getCategories() {
        return (MutableLiveData) this.categoriesState.getValue();
    }

    /**
     * Watches the order awaiting its Pix payment in "pedidos-temp".
     */
    public final void loadPedido(String id) {
        // The null continuation is not used to run the body: launch calls create with its own
        // completion before invokeSuspend runs.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TempOrderLookupCoroutine(this, id, null));
    }

    /**
     * Reloads the order, or watches its Pix payment when it is paid by Pix.
     */
    public final void refreshPedido(Order order) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PixPaymentCoroutineKt.pixPaymentCoroutine(this, order, continuation));
    }
}
