/*
 * Android ViewModel exposing two LiveData holders, one for billing results and one for errors,
 * both starting with no value.
 */
package app.checkout;

import br.com.ralsano.pedemenuapp.models.Resource;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class BillingViewModel extends AndroidViewModel {

    public final MutableLiveData<Resource> billing = new MutableLiveData<>();
    public final MutableLiveData<Resource> errors = new MutableLiveData<>();

    public BillingViewModel(Application application) {
        super(application);
        // Rejects a null application with NullPointerException naming the parameter.
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
