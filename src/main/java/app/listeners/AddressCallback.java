package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import app.checkout.PaymentViewModel;
import br.com.ralsano.pedemenuapp.views.EnderecosActivity;

/**
 * Result handling for EnderecosActivity. Action 1 refreshes the address view model, and any other
 * action reloads the session.
 */
public final class AddressCallback implements M0.j_2, f.b_2 {
    public final int action;
    public final EnderecosActivity activity;

    public AddressCallback(EnderecosActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void a(Object value) {
        int action = this.action;
        EnderecosActivity activity = this.activity;
        f.a_2 result = (f.a_2) value;
        switch (action) {
            case 1: {
                int defaultZero = EnderecosActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only -1, the value of Activity.RESULT_OK, triggers work. Any other result
                // changes nothing.
                if (result.a == -1) {
                    ((PaymentViewModel) activity.enderecoViewModel.getValue()).refresh();
                }
                break;
            }
            default: {
                int defaultZero = EnderecosActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (result.a == -1) {
                    activity.getSessionViewModel().reload();
                }
                break;
            }
        }
    }

    @Override
    public final void b() {
        int defaultZero = EnderecosActivity.DEFAULT_ZERO;
        EnderecosActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getSessionViewModel().reload();
    }
}
