/*
 * Handles the OK button of two dialogs, with kind choosing how the three Object fields are cast.
 * Kind 0 reads them as the card screen, the card and the description binding. It turns on loading
 * and runs a CardPaymentTask with the typed text on the IO dispatcher. Any other kind reads them
 * as a checkout fragment, a Context and payment settings. It builds the register intent for the
 * settings' user and launches it through the fragment's selectCardLauncher.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import app.checkout.CardPaymentTask;
import app.checkout.PaymentsViewModel;
import app.checkout2.CheckoutPaymentFragment;
import binding.TextItemBinding;
import br.com.ralsano.pedemenuapp.models.CreditCard;
import br.com.ralsano.pedemenuapp.models.PaymentSettings;
import br.com.ralsano.pedemenuapp.views.CreditCardsActivity;
import com.google.android.material.textfield.TextInputEditText;
import helpers.ActivityConstants;

import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object creditCard;
    public final Object activity;
    public final Object editCardBind;

    /**
     * Arguments land in order in activity, creditCard and editCardBind; a type that does not fit
     * the kind fails with ClassCastException only when onClick runs, not here.
     */
    public DialogClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.activity = obj;
        this.creditCard = obj2;
        this.editCardBind = obj3;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                CreditCardsActivity creditCardsActivity = (CreditCardsActivity) this.activity;
                CreditCard creditCard = (CreditCard) this.creditCard;
                TextItemBinding textItemBinding = (TextItemBinding) this.editCardBind;
                creditCardsActivity.setLoading(true);

                PaymentsViewModel paymentsViewModel = creditCardsActivity.getViewModel();
                // A null text becomes an empty string, so the task gets a non-null description.
                String valueOf = Objects.toString(((TextInputEditText) textItemBinding.child).getText(), "");
                // Runs in the view model's scope, so the work goes on after the dialog closes but
                // is cancelled when that view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(paymentsViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new CardPaymentTask(paymentsViewModel, creditCard, valueOf).run(continuation));
                break;

            default:
                CheckoutPaymentFragment checkoutPaymentFragment = (CheckoutPaymentFragment) this.activity;
                Context context = (Context) this.creditCard;
                PaymentSettings paymentSettings = (PaymentSettings) this.editCardBind;

                Intent register = ActivityConstants.createRegisterIntent(context, paymentSettings.getUsuario(), true);
                checkoutPaymentFragment.selectCardLauncher.launch(register);
        }
    }
}
