/*
 * ViewModel holding a single notifications LiveData of Resource, starting with no value.
 */
package app.checkout;

import br.com.ralsano.pedemenuapp.models.Resource;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class NotificationViewModel extends ViewModel {
    public final MutableLiveData<Resource> notifications = new MutableLiveData<>();
}
