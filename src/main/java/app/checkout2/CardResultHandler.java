package app.checkout2;

import android.content.Intent;

import app.checkout.PaymentMethodsViewModel;
import app.checkout.PedidoSaveContinuation;
import kotlin.jvm.internal.Intrinsics;
import app.results.ActivityResultData;
import app.results.ResultCallback;
import app.util.CardUtils;
import app.viewmodel.ViewFinder;
import app.widgets.RefreshListener;
import br.com.ralsano.pedemenuapp.models.Company;
import br.com.ralsano.pedemenuapp.models.CreditCard;
import br.com.ralsano.pedemenuapp.models.Order;

/**
 * Handles activity results and pull-to-refresh for the payment screen. Kind only affects onResult.
 */
public final class CardResultHandler implements RefreshListener, ResultCallback {
    public final int kind;
    public final CheckoutPaymentFragment owner;

    public CardResultHandler(CheckoutPaymentFragment checkoutPaymentFragment, int i) {
        this.kind = i;
        this.owner = checkoutPaymentFragment;
    }

    @Override // app.results.ResultCallback
    public final void onResult(Object obj) {
        int i = this.kind;
        CheckoutPaymentFragment checkoutPaymentFragment = this.owner;
        ActivityResultData result = (ActivityResultData) obj;
        // Kind 1 reopens the card screen with true. Every other kind, 0 included, reads a chosen
        // card from the result.
        switch (i) {
            case 1:
                int i2 = CheckoutPaymentFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(checkoutPaymentFragment, "this$0");

                // -1 is Activity.RESULT_OK. Any other result leaves the screen unchanged.
                if (result.resultCode == -1) {
                    checkoutPaymentFragment.navigateToCreditCard(true);
                }
                return;
            default:
                int i3 = CheckoutPaymentFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(checkoutPaymentFragment, "this$0");

                if(result.resultCode == -1) {
                    Intent data = result.data;
                    // A successful result with no data or no extra sets the selection to null. A
                    // non-OK result keeps the previous selection.
                    checkoutPaymentFragment.selectedCard = data != null ? (CreditCard) data.getParcelableExtra("result_credit_card") : null;
                }

                return;
        }
    }

    @Override // app.widgets.RefreshListener
    public final void onRefresh() {
        int i = CheckoutPaymentFragment.DEFAULT_STATE;
        CheckoutPaymentFragment checkoutPaymentFragment = this.owner;
        Intrinsics.checkNotNullParameter(checkoutPaymentFragment, "this$0");

        Order cart = checkoutPaymentFragment.getCart();
        Company company;
        if (cart != null) {
            company = cart.getEmpresa();
        } else {
            company = null;
        }

        // Nothing is reloaded without a cart and its company.
        if(company != null) {
            PaymentMethodsViewModel paymentViewModel = checkoutPaymentFragment.getPaymentViewModel();
            paymentViewModel.getClass();
            // The save continuation runs in the view model's scope, so its lifetime follows the
            // view model and not the fragment's view.
            CardUtils.launch(ViewFinder.scopeOf(paymentViewModel), null, new PedidoSaveContinuation(paymentViewModel, company, null), 3);
        }
    }
}
