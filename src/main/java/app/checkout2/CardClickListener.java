/*
 * Dispatches clicks on the checkout payment screen to CheckoutPaymentFragment, with the
 * constructor's kind choosing the action. Kind 0 resets the payment views, and kind 1 toggles the
 * points on the cart and then refreshes the payment UI. Kind 2 calls navigateToCreditCard with
 * false. Every other kind passes the clicked view to onPaymentTypeToggled. The points value comes
 * from the paymentMethods value held by the fragment's payment view model, so a balance can only
 * be applied once that value is present.
 */
package app.checkout2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import br.com.ralsano.pedemenuapp.models.Balance;
import br.com.ralsano.pedemenuapp.models.Order;
import br.com.ralsano.pedemenuapp.models.PaymentSettings;
import br.com.ralsano.pedemenuapp.models.Resource;
import br.com.ralsano.pedemenuapp.models.UserProfile;

public final class CardClickListener implements View.OnClickListener {
    public final int kind;
    public final CheckoutPaymentFragment owner;

    public CardClickListener(CheckoutPaymentFragment checkoutPaymentFragment, int i) {
        this.kind = i;
        this.owner = checkoutPaymentFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        final CheckoutPaymentFragment checkoutPaymentFragment = this.owner;
        switch (i) {
            case 0:
                int i2 = CheckoutPaymentFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(checkoutPaymentFragment, "this$0");
                checkoutPaymentFragment.resetPaymentViews();

                return;
            case 1:
                int i3 = CheckoutPaymentFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(checkoutPaymentFragment, "this$0");
                final Order order = checkoutPaymentFragment.getCart();
                if(order != null) {
                    // Starts at 0.0, so the cart's points end up cleared unless the cart currently
                    // has none and a balance is found.
                    double currentBalancePoints = 0.0;
                    final Order cart = checkoutPaymentFragment.getCart();
                    // Toggles the points: applies the available balance, or clears it
                    if(cart != null && cart.getPontos() == 0.0) {
                        // Each link in the chain (resource, its data, the user, the balance) may
                        // be null; any missing link leaves the value at 0.0.
                        final Resource resource = (Resource) checkoutPaymentFragment.getPaymentViewModel().paymentMethods.getValue();
                        if (resource != null) {
                            final PaymentSettings data = (PaymentSettings) resource.getData();
                            if (data != null) {
                                final UserProfile usuario = data.getUsuario();
                                if (usuario != null) {
                                    final Balance poms = usuario.getPoms();
                                    if (poms != null) {
                                        currentBalancePoints = poms.getSaldoDisponivel();
                                    }
                                }
                            }
                        }
                    }
                    order.setPontos(currentBalancePoints);
                }
                // Runs even when there is no cart, so every click of this kind redraws the payment
                // UI.
                checkoutPaymentFragment.refreshPaymentUi();

                return;
            case 2:
                int i4 = CheckoutPaymentFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(checkoutPaymentFragment, "this$0");
                checkoutPaymentFragment.navigateToCreditCard(false);
                return;
            case 3:
                int i5 = CheckoutPaymentFragment.DEFAULT_STATE;

                Intrinsics.checkNotNullParameter(checkoutPaymentFragment, "this$0");
                // Only these kinds check the clicked view, because onPaymentTypeToggled is given
                // the view itself, so one handler can serve several views.
                Intrinsics.checkNotNullParameter(view, "v");
                checkoutPaymentFragment.onPaymentTypeToggled(view);

                return;
            // Same steps as kind 3.
            default:
                int i6 = CheckoutPaymentFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(checkoutPaymentFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "v");
                checkoutPaymentFragment.onPaymentTypeToggled(view);
                return;
        }
    }
}
