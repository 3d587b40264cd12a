/*
 * Turns PaymentSettings into a new PaymentSettings whose method list holds the payment options a
 * user can pick, then publishes it as a successful Resource. A Pix option comes first when Pix is
 * enabled. It is followed by one option per saved credit card when online payment is enabled.
 * Missing settings or a missing user publish success with null data rather than an error.
 */
package app.checkout;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import android.app.Application;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import br.com.ralsano.pedemenuapp.models.CreditCard;
import br.com.ralsano.pedemenuapp.models.Pagamento;
import br.com.ralsano.pedemenuapp.models.PaymentSettings;
import br.com.ralsano.pedemenuapp.models.Resource;
import br.com.ralsano.pedemenuapp.models.TipoPagamento;
import br.com.ralsano.pedemenuapp.models.UserProfile;

import java.util.ArrayList;
import java.util.List;

public final class PaymentMethodsViewModel extends AndroidViewModel {
    public final MutableLiveData<Resource> paymentMethods;

    public PaymentMethodsViewModel(Application application) {
        super(application);
        this.paymentMethods = new MutableLiveData<>();
    }

    /**
     * Static, taking the ViewModel explicitly. It ends in setValue, so it must run on the main
     * thread.
     */
    public static final void buildPaymentMethods(PaymentMethodsViewModel paymentMethodsViewModel, PaymentSettings paymentSettings) {
        PaymentSettings paymentSettingsCopy;
        if (paymentSettings != null) {
            UserProfile userProfile = paymentSettings.getUsuario();
            if (userProfile != null) {
                List<CreditCard> cartoesCredito = paymentSettings.getCreditCards();
                List<Pagamento> pagamentos = paymentSettings.getFormasPagto();
                // True when online payment is on or the Pix flag is exactly TRUE. A null Pix flag
                // counts as false.
                boolean readyForPayments = paymentSettings.getPagtoOnlineEnabled() || Intrinsics.areEqual(paymentSettings.getPixEnabled(), Boolean.TRUE);
                List<CreditCard> creditCards = paymentSettings.getCreditCards();
                Boolean pixValue = paymentSettings.getPixEnabled();
                Boolean pagtoOnlineValue = paymentSettings.getPagtoOnlineEnabled();
                ArrayList paymentMethods2 = new ArrayList();
                if (Intrinsics.areEqual(pixValue, Boolean.TRUE)) {
                    // The Pix entry has id "pix", type TipoPagamento.pix and a fixed label.
                    paymentMethods2.add(new Pagamento("pix", null, TipoPagamento.pix, "Pagamento Online (Pix)", null, null, null, false, 0.0d, 498, null));
                }
                // Cards are added only when online payment is TRUE and the card list is non-null,
                // each wrapped in its own Pagamento. For example, Pix on, online on and two cards
                // give three methods: pix, card 1, card 2. Pix off, online on and no cards give an
                // empty list.
                if (Intrinsics.areEqual(pagtoOnlineValue, Boolean.TRUE) && creditCards != null) {
                    for (CreditCard creditCard : creditCards) {
                        paymentMethods2.add(new Pagamento(null, creditCard, null, null, null, null, null, false, 0.0d, 509, null));
                    }
                }
                // Copied to a read-only list before being stored in the new settings.
                List methodList = CollectionsKt.toList(paymentMethods2);
                Boolean pixValue2 = paymentSettings.getPixEnabled();
                // User, cards and payment forms are carried over unchanged into a new object.
                paymentSettingsCopy = new PaymentSettings(userProfile, cartoesCredito, pagamentos, readyForPayments, methodList, pixValue2);
            } else {
                paymentSettingsCopy = null;
            }
        } else {
            paymentSettingsCopy = null;
        }
        // Even null settings are published as success, so observers must handle null data.
        paymentMethodsViewModel.paymentMethods.setValue(Resource.Companion.success(paymentSettingsCopy));
    }
}
