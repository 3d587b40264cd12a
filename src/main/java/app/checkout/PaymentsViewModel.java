/*
 * AndroidViewModel holding a payments LiveData and a CreditCardRepository. loadPayments runs a
 * LoadOrdersTask with this ViewModel on the IO dispatcher in viewModelScope.
 */
package app.checkout;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import br.com.ralsano.pedemenuapp.models.Resource;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import android.app.Application;

import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import app.payments.CreditCardRepository;

public final class PaymentsViewModel extends AndroidViewModel {
    public final MutableLiveData<Resource> payments = new MutableLiveData<>();
    /**
     * Created with the ViewModel, so one repository instance serves every load during its
     * lifetime.
     */
    public final CreditCardRepository repository = new CreditCardRepository();

    public PaymentsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final void loadPayments() {
        // Runs on the IO dispatcher, off the main thread. Each call starts a new coroutine without
        // cancelling earlier ones.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new LoadOrdersTask(this).run(continuation));
    }
}
