/*
 * ViewModel with one Endereco LiveData made by LiveDataKind.PRODUCTS, present from construction
 * and starting with no value.
 */
package app.checkout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import br.com.ralsano.pedemenuapp.models.Endereco;

public final class ShippingViewModel extends ViewModel {
    public final MutableLiveData<Endereco> shippingState = LiveDataKind.PRODUCTS.createLiveData();
}
