/*
 * ViewModel with one Resource LiveData from LiveDataKind.ORDERS, created eagerly and starting with
 * no value.
 */
package app.checkout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import br.com.ralsano.pedemenuapp.models.Resource;

public final class ReviewViewModel extends ViewModel {
    public final MutableLiveData<Resource> reviewsState = LiveDataKind.ORDERS.createLiveData();
}
