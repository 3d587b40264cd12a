/*
 * Serves CheckoutPaymentFragment as both an activity result callback and a pull-to-refresh
 * listener. For results, kind 1 answers an OK result by calling navigateToCreditCard with true.
 * Any other kind stores the CreditCard returned under "result_credit_card" as the fragment's
 * selectedCard. On refresh it reloads the payment settings for the cart's company by launching
 * paymentSettingsCoroutine in the payment view model's scope.
 */
package app.checkout2;

import android.content.Intent;

import app.checkout.PaymentMethodsViewModel;
import app.checkout.PaymentSettingsCoroutineKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import br.com.ralsano.pedemenuapp.models.Company;
import br.com.ralsano.pedemenuapp.models.CreditCard;
import br.com.ralsano.pedemenuapp.models.Order;

public final class CardResultHandler implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final CheckoutPaymentFragment owner;

    public CardResultHandler(CheckoutPaymentFragment checkoutPaymentFragment, int i) {
        this.kind = i;
        this.owner = checkoutPaymentFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        int i = this.kind;
        CheckoutPaymentFragment checkoutPaymentFragment = this.owner;
        ActivityResult result = obj;
        switch (i) {
            case 1:
                int i2 = CheckoutPaymentFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(checkoutPaymentFragment, "this$0");

                // -1 is Activity.RESULT_OK; a cancelled result leaves the fragment unchanged.
                if (result.getResultCode() == -1) {
                    checkoutPaymentFragment.navigateToCreditCard(true);
                }
                return;
            default:
                int i3 = CheckoutPaymentFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(checkoutPaymentFragment, "this$0");

                if(result.getResultCode() == -1) {
                    Intent data = result.getData();
                    // An OK result with no data, or without that extra, sets selectedCard to null
                    // instead of keeping the previous card.
                    checkoutPaymentFragment.selectedCard = data != null ? (CreditCard) data.getParcelableExtra("result_credit_card") : null;
                }

                return;
        }
    }

    @Override // SwipeRefreshLayout.OnRefreshListener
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

        // With no cart, or a cart with no company, nothing is fetched.
        if(company != null) {
            PaymentMethodsViewModel paymentViewModel = checkoutPaymentFragment.getPaymentViewModel();
            paymentViewModel.getClass();
            // The coroutine runs in viewModelScope, so it is cancelled when the view model is
            // cleared, not when the fragment's view goes away.
            BuildersKt.launch(ViewModelKt.getViewModelScope(paymentViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PaymentSettingsCoroutineKt.paymentSettingsCoroutine(paymentViewModel, company, continuation));
        }
    }
}
