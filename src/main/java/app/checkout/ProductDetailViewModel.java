/*
 * Keeps an expanded flag, the selected Pagamento, and a lazily built Order LiveData created by
 * LiveDataKind.STATUS with no initial value.
 */
package app.checkout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;

import br.com.ralsano.pedemenuapp.models.Order;
import br.com.ralsano.pedemenuapp.models.Pagamento;

public final class ProductDetailViewModel extends ViewModel {
    public boolean isExpanded;
    public Pagamento selectedItem;
    public final Lazy stateHolder = LazyKt.lazy(LiveDataKind.STATUS);

    public final MutableLiveData<Order> getState() {
        return (MutableLiveData) this.stateHolder.getValue();
    }
}
