/*
 * Handles a pick in the payment option lists. It is called with a Pagamento and its position,
 * tells CheckoutPaymentFragment which method was selected, then updates the selection in both
 * adapters. The flag passed to selectPaymentMethod is true only when the item carries a
 * CreditCard.
 */
package app.checkout2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.menu.adapters.PaymentOptionsAdapter;
import br.com.ralsano.pedemenuapp.models.CreditCard;
import br.com.ralsano.pedemenuapp.models.Pagamento;

public final class CardItemBinder extends Lambda implements Function2 {
    public final CheckoutPaymentFragment owner;
    public final PaymentOptionsAdapter adapter;
    public final PaymentOptionsAdapter secondaryAdapter;

    public CardItemBinder(CheckoutPaymentFragment checkoutPaymentFragment, PaymentOptionsAdapter paymentOptionsAdapter, PaymentOptionsAdapter paymentOptionsAdapter2) {
        super(2);
        this.owner = checkoutPaymentFragment;
        this.adapter = paymentOptionsAdapter;
        this.secondaryAdapter = paymentOptionsAdapter2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Pagamento pagamento = (Pagamento) obj;
        // The position arrives boxed as a Number and is unboxed here; a null position would throw.
        int position = ((Number) obj2).intValue();

        Intrinsics.checkNotNullParameter(pagamento, "item");
        CreditCard creditCard = pagamento.getCreditCard();

        CheckoutPaymentFragment checkoutPaymentFragment = this.owner;
        if (creditCard != null) {
            checkoutPaymentFragment.selectPaymentMethod(pagamento, true);
        } else {
            checkoutPaymentFragment.selectPaymentMethod(pagamento, false);
        }
        // Both adapters get the same item and position, which keeps their selection state in step.
        this.adapter.updateSelection(pagamento, position);
        this.secondaryAdapter.updateSelection(pagamento, position);
        // Returns Unit because a Kotlin Function2 must return a value.
        return Unit.INSTANCE;
    }
}
