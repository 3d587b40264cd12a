/*
 * One CountDownTimer serves two screens, and the constructor that runs picks which one. The Pix
 * payment screen gets a ten-minute countdown and the phone validation screen a one-minute
 * countdown, both ticking once per second. For Pix, each tick looks up the payment status; while
 * it is "qr_code_created", the tick shows the time left and a progress value. When the Pix timer
 * ends, the order is marked CANCELADO and the screen navigates on. For the phone screen, ticks
 * write the seconds left on the resend button while it is disabled, and the finish enables the
 * button.
 */
package app.listeners;

import br.com.ralsano.pedemenuapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class PixAndPhoneCountdownTimer extends android.os.CountDownTimer {

    // 0: Pix payment screen, 1: phone validation screen.
    public final int kind;
    /**
     * Stored as AppCompatActivity and cast back in each branch according to kind. The two
     * constructors always pair kind 0 with a Pix activity and kind 1 with a phone activity, so the
     * casts hold.
     */
    public final androidx.appcompat.app.AppCompatActivity target;

    /**
     * Ten minutes is 600,000 ms. Neither constructor calls start(), so counting begins only when
     * the owner starts the timer.
     */
    public PixAndPhoneCountdownTimer(final br.com.ralsano.pedemenuapp.views.PixObserveActivity activity) {
        super(10 * 60 * 1000L, 1000L);
        this.kind = 0;
        this.target = activity;
    }

    public PixAndPhoneCountdownTimer(final br.com.ralsano.pedemenuapp.views.ValidaTelefoneActivity activity) {
        // The total is 60,000 ms, with one tick per second, which matches the whole seconds
        // written on the resend button.
        super(60 * 1000L, 1000L);
        this.kind = 1;
        this.target = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.kind) {
            case 0: {
                final br.com.ralsano.pedemenuapp.views.PixObserveActivity activity = (br.com.ralsano.pedemenuapp.views.PixObserveActivity) this.target;
                // The Pix status is read first from the coupon view model's result. A null
                // resource, payload or Pix object gives a null status.
                final br.com.ralsano.pedemenuapp.models.Resource t$tmp = (br.com.ralsano.pedemenuapp.models.Resource) activity.getCupomViewModel().result.getValue();
                final java.lang.Object data$tmp = t$tmp == null ? null : t$tmp.getData();
                final br.com.ralsano.pedemenuapp.models.Checkout pedidoCupom$tmp = (br.com.ralsano.pedemenuapp.models.Checkout) data$tmp;
                final br.com.ralsano.pedemenuapp.models.PixPayment pix$tmp = pedidoCupom$tmp == null ? null : pedidoCupom$tmp.getPix();
                String status$tmp = pix$tmp == null ? null : pix$tmp.getStatus();
                // Fall back to the order's invoice when the coupon checkout has no Pix status.
                if (status$tmp == null) {
                    final br.com.ralsano.pedemenuapp.models.Resource t$tmp$1 = (br.com.ralsano.pedemenuapp.models.Resource) activity.getPedidoViewModel().getCategories().getValue();
                    final br.com.ralsano.pedemenuapp.models.Order pedido$tmp = t$tmp$1 == null ? null : (br.com.ralsano.pedemenuapp.models.Order) t$tmp$1.getData();
                    final br.com.ralsano.pedemenuapp.models.Pagamento formaPagamento$tmp = pedido$tmp == null ? null : pedido$tmp.getFormaPagamento();
                    final br.com.ralsano.pedemenuapp.models.Invoice invoice$tmp = formaPagamento$tmp == null ? null : formaPagamento$tmp.getInvoice();
                    final br.com.ralsano.pedemenuapp.models.PixPayment pix$tmp$1 = invoice$tmp == null ? null : invoice$tmp.getPix();
                    status$tmp = pix$tmp$1 == null ? null : pix$tmp$1.getStatus();
                }
                // Any other status, including null, leaves the timer text and progress untouched
                // for this tick, while the countdown itself keeps running.
                if (kotlin.jvm.internal.Intrinsics.areEqual(status$tmp, "qr_code_created")) {
                    // Example: 125,000 ms left gives 125000 / 60000 = 2 minutes and (125000 /
                    // 1000) % 60 = 5 seconds. The % 60 on minutes has no effect, since the Pix
                    // timer never exceeds 10 minutes.
                    final long minutes   = (millisUntilFinished / 60000) % 60;
                    final long seconds$tmp   = (millisUntilFinished / 1000) % 60;
                    final databinding.ActivityPixObserveBinding binding$tmp = activity.binding;
                    if (binding$tmp == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    ((com.google.android.material.textview.MaterialTextView) binding$tmp.timerText).setText(activity.getString(2131951794, java.lang.Long.valueOf(minutes), java.lang.Long.valueOf(seconds$tmp)));
                    final databinding.ActivityPixObserveBinding binding$tmp$1 = activity.binding;
                    if (binding$tmp$1 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    ((com.google.android.material.progressindicator.LinearProgressIndicator) binding$tmp$1.progressIndicator).setProgress((int) (millisUntilFinished / 1000));
                }
            } break;

            default: {
                final br.com.ralsano.pedemenuapp.views.ValidaTelefoneActivity activity$tmp = (br.com.ralsano.pedemenuapp.views.ValidaTelefoneActivity) this.target;
                final databinding.ErrorLayoutBinding binding$tmp = activity$tmp.bind;
                if (binding$tmp == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
                // The seconds text is written only while the resend button is disabled. Example:
                // 42,500 ms left shows 42.
                if (!((com.google.android.material.button.MaterialButton) binding$tmp.secondButton).isEnabled()) {
                    final databinding.ErrorLayoutBinding binding$tmp$1 = activity$tmp.bind;
                    if (binding$tmp$1 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    ((com.google.android.material.button.MaterialButton) binding$tmp$1.secondButton).setText(activity$tmp.getString(R.string.reenviar_codigo_em, java.lang.Long.valueOf(millisUntilFinished / 1000)));
                }
            } break;
        }
    }

    @Override
    public final void onFinish() {
        switch (this.kind) {
            case 0: {
                final br.com.ralsano.pedemenuapp.views.PixObserveActivity activity = (br.com.ralsano.pedemenuapp.views.PixObserveActivity) this.target;
                // A null order skips the status change, but the screen still navigates away.
                final br.com.ralsano.pedemenuapp.models.Order pedido$tmp = activity.getPedido();
                if (pedido$tmp != null) {
                    pedido$tmp.setStatus(br.com.ralsano.pedemenuapp.models.OrderStatus.CANCELADO);
                }
                activity.navigateAfterPayment(true);
            } break;

            default: {
                final br.com.ralsano.pedemenuapp.views.ValidaTelefoneActivity activity$tmp$1 = (br.com.ralsano.pedemenuapp.views.ValidaTelefoneActivity) this.target;
                final databinding.ErrorLayoutBinding binding$tmp = activity$tmp$1.bind;
                if (binding$tmp == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
                ((com.google.android.material.button.MaterialButton) binding$tmp.secondButton).setEnabled(true);
                final databinding.ErrorLayoutBinding binding$tmp$1 = activity$tmp$1.bind;
                if (binding$tmp$1 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
                ((com.google.android.material.button.MaterialButton) binding$tmp$1.secondButton).setText(R.string.reenviar_codigo);
            } break;
        }
    }
}
