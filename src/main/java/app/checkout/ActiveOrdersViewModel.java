/*
 * Holds a user's current orders as LiveData. loadOrdersFor launches a coroutine in the ViewModel
 * scope that passes the profile and this ViewModel to fetchOrdersCoroutine. filterActiveOrders
 * keeps only orders whose status is one of four in-progress values.
 */
package app.checkout;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;


import br.com.ralsano.pedemenuapp.models.Order;
import br.com.ralsano.pedemenuapp.models.OrderStatus;
import br.com.ralsano.pedemenuapp.models.UserProfile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActiveOrdersViewModel extends ViewModel {
    /**
     * Built directly from LiveDataKind.ACTIVE_ORDERS, not lazily, so it exists from construction
     * and starts with no value.
     */
    public final MutableLiveData<List<Order>> ordersState = LiveDataKind.ACTIVE_ORDERS.createLiveData();

    /**
     * Builds a new list and leaves the input unchanged. An empty input gives an empty list, and
     * any element that is not an Order throws ClassCastException at the cast.
     */
    public static ArrayList<Order> filterActiveOrders(ActiveOrdersViewModel activeOrdersViewModel, List list) {
        ArrayList<Order> arrayList = new ArrayList<>();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Order order = (Order) it.next();
            // Kept statuses are PENDENTE, APROVADO, DELIVERY and PRONTO, in input order. Any other
            // status, including null, is dropped.
            if (order.getStatus() == OrderStatus.PENDENTE || order.getStatus() == OrderStatus.APROVADO || order.getStatus() == OrderStatus.DELIVERY || order.getStatus() == OrderStatus.PRONTO) {
                arrayList.add(order);
            }
        }
        return arrayList;
    }

    public final void loadOrdersFor(UserProfile userProfile) {
        // viewModelScope cancels this coroutine when the ViewModel is cleared. Each call starts a
        // separate coroutine.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FetchOrdersCoroutineKt.fetchOrdersCoroutine(userProfile, this, continuation));
    }
}
