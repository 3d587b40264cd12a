package app.checkout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import br.com.ralsano.pedemenuapp.models.Checkout;
import br.com.ralsano.pedemenuapp.models.Resource;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The coupon bought with Pix: result holds its checkout from "pedidos-cupom".
 */
public final class CupomViewModel extends ViewModel {
    public final MutableLiveData<Resource> result = new MutableLiveData<>();

    /**
     * Watches the coupon checkout with this id until its Pix payment is done.
     */
    public final void chargeCupom(String id) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CouponLookupCoroutine(this, id, null));
    }

    /**
     * Stores the coupon checkout under its id, so the Pix charge is made for it.
     */
    public final void attachCupomId(Checkout checkout) {
        result.setValue(Resource.Companion.loading(checkout));
        checkout.getReference().set(checkout);
    }
}
