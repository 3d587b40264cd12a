/*
 * ViewModel holding one progress LiveData of Resource, with no value until a caller sets one.
 */
package app.checkout;

import br.com.ralsano.pedemenuapp.models.Resource;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class ProgressViewModel extends ViewModel {
    public final MutableLiveData<Resource> progress = new MutableLiveData<>();
}
