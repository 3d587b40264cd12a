/*
 * Kotlin one-argument function that receives Resource updates for the Pix payment screen and
 * drives the screen from their status. LOADING puts the screen into its loading state. SUCCESS
 * stores the payload on the activity; it then binds the order data if the Pix status is
 * "qr_code_created" and navigates on for any other non-null status. ERROR navigates on and records
 * the exception. The two action branches differ only in payload type and in where the Pix status
 * is found: directly on a Checkout, or through an Order's payment form and invoice.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

// Observes the Pix status: 0 handles the coupon checkout result, 1 handles the order result.
public final class PixObserveStatusObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    /**
     * Action 0 expects Checkout payloads and every other value expects Order payloads. A payload
     * of the wrong type makes the cast throw ClassCastException.
     */
    public final int action;
    public final br.com.ralsano.pedemenuapp.views.PixObserveActivity activity;

    public PixObserveStatusObserver(
            final br.com.ralsano.pedemenuapp.views.PixObserveActivity activity, final int action
    ) {
        // super(1) gives the Kotlin Lambda base class an arity of one.
        super(1);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object p1) {
        switch (this.action) {

            case 0: {
                this.handleStatus((br.com.ralsano.pedemenuapp.models.Resource) p1);
            } break;

            default: {
                this.handleStatus((br.com.ralsano.pedemenuapp.models.Resource) p1);
            } break;
        }
        return kotlin.Unit.INSTANCE;
    }

    public final void handleStatus(final br.com.ralsano.pedemenuapp.models.Resource resource) {
        switch (this.action) {

            case 0: {
                // A null status makes this enum switch throw a NullPointerException. Any status
                // other than the three listed does nothing.
                switch (resource.getStatus()) {
                    case LOADING:
                        this.activity.setLoading(true);
                        break;
                    case SUCCESS:
                        // The payload is stored only when present. A SUCCESS with null data keeps
                        // the previous checkout and then stops at the null-status check below.
                        if (resource.getData() != null) {
                            this.activity.setPedidoCupom((br.com.ralsano.pedemenuapp.models.Checkout) resource.getData());
                        }
                        final br.com.ralsano.pedemenuapp.models.Checkout data$tmp = (br.com.ralsano.pedemenuapp.models.Checkout) resource.getData();
                        final br.com.ralsano.pedemenuapp.models.PixPayment pix$tmp = data$tmp == null ? null : data$tmp.getPix();
                        final String status$tmp = pix$tmp == null ? null : pix$tmp.getStatus();
                        // A success whose Pix status is null ends here, without binding or
                        // navigating.
                        if (status$tmp == null) break;
                        final br.com.ralsano.pedemenuapp.models.PixPayment pix$tmp$1 = ((br.com.ralsano.pedemenuapp.models.Checkout) resource.getData()).getPix();
                        final String status$tmp$1 = pix$tmp$1 != null ? pix$tmp$1.getStatus() : null;
                        // Example: "qr_code_created" binds the order data for display, and any
                        // other non-null status calls navigateAfterPayment(true).
                        if (kotlin.jvm.internal.Intrinsics.areEqual(status$tmp$1, "qr_code_created")) {
                            this.activity.bindOrderData();
                        } else {
                            this.activity.navigateAfterPayment(true);
                        }
                        break;
                    case ERROR:
                        // Navigation happens before the exception is recorded, and recordException
                        // receives null as its first argument.
                        this.activity.navigateAfterPayment(true);
                        app.ui.ErrorUtils.recordException(null, resource.getException());
                        break;
                }
            } break;

            default: {
                switch (resource.getStatus()) {
                    case LOADING:
                        this.activity.setLoading(true);
                        break;
                    case SUCCESS:
                        if (resource.getData() != null) {
                            this.activity.setPedido((br.com.ralsano.pedemenuapp.models.Order) resource.getData());
                        }
                        final br.com.ralsano.pedemenuapp.models.Order data$tmp$1 = (br.com.ralsano.pedemenuapp.models.Order) resource.getData();
                        final br.com.ralsano.pedemenuapp.models.Pagamento formaPagamento$tmp = data$tmp$1 == null ? null : data$tmp$1.getFormaPagamento();
                        final br.com.ralsano.pedemenuapp.models.Invoice invoice$tmp$1 = formaPagamento$tmp == null ? null : formaPagamento$tmp.getInvoice();
                        final br.com.ralsano.pedemenuapp.models.PixPayment pix$tmp$2 = invoice$tmp$1 == null ? null : invoice$tmp$1.getPix();
                        final String status$tmp$2 = pix$tmp$2 == null ? null : pix$tmp$2.getStatus();
                        // Same rule as the checkout branch, with the Pix status reached through
                        // payment form, invoice and Pix. A null at any step ends the handling
                        // after the order is stored.
                        if (status$tmp$2 == null) break;
                        final br.com.ralsano.pedemenuapp.models.Pagamento formaPagamento$tmp$1 = ((br.com.ralsano.pedemenuapp.models.Order) resource.getData()).getFormaPagamento();
                        final br.com.ralsano.pedemenuapp.models.Invoice invoice$tmp = formaPagamento$tmp$1 == null ? null : formaPagamento$tmp$1.getInvoice();
                        final br.com.ralsano.pedemenuapp.models.PixPayment pix$tmp = invoice$tmp == null ? null : invoice$tmp.getPix();
                        final String status$tmp = pix$tmp == null ? null : pix$tmp.getStatus();
                        if (kotlin.jvm.internal.Intrinsics.areEqual(status$tmp, "qr_code_created")) {
                            this.activity.bindOrderData();
                        } else {
                            this.activity.navigateAfterPayment(true);
                        }
                        break;
                    case ERROR:
                        this.activity.navigateAfterPayment(true);
                        app.ui.ErrorUtils.recordException(null, resource.getException());
                        break;
                }
            } break;
        }
    }
}
