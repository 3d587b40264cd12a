/*
 * Keeps a Resource LiveData and a PedidoController built with a null argument. fetchOrders runs
 * fetchAddressesCoroutine for this ViewModel on the IO dispatcher inside viewModelScope.
 */
package app.checkout;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import br.com.ralsano.pedemenuapp.models.Resource;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.controller.PedidoController;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds the saved addresses (as a Resource) and the address controller; reloads go through fetchOrders.
 */
public final class OrderViewModel extends ViewModel {
    public final MutableLiveData<Resource> loading = new MutableLiveData<>();
    /**
     * SaveOrderCoroutine also uses this controller, deleting through its usuariosCollection before
     * calling fetchOrders again.
     */
    public final PedidoController repository = new PedidoController(null);

    public final void fetchOrders() {
        // Dispatchers.IO keeps this work off the main thread, so LiveData updates from there need
        // postValue or a switch back to the main thread.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> FetchAddressesCoroutineKt.fetchAddressesCoroutine(this, continuation));
    }
}
