package app.checkout;

import android.app.Application;

import app.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import app.lifecycle.ViewFinder;
import app.payments.CreditCardRepository;
import app.util.CardUtils;

public final class PaymentsViewModel extends androidx.lifecycle.a_2 {
    public final androidx.lifecycle.L_2 payments = new androidx.lifecycle.L_2();
    public final CreditCardRepository repository = new CreditCardRepository();

    public PaymentsViewModel(Application application) {
        super();
        // Rejects a null application at construction, naming the "application" parameter.
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Each call starts a new LoadOrdersTask on the IO dispatcher; earlier tasks are not cancelled.
     */
    public final void loadPayments() {
        CardUtils.launch(ViewFinder.getViewModelScope(this), Dispatchers.IO, new LoadOrdersTask(this, null), 2);
    }
}
