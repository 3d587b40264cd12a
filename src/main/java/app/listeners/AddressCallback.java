/*
 * Connects the address list screen's refresh gesture and the results of screens it launches to its
 * view models. As an activity result callback it reloads data only when the launched screen
 * finishes with an OK result, and the action set at construction picks which view model reloads.
 * As a swipe-refresh listener it always fetches orders through the session view model, whatever
 * the action.
 */
package app.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;
import app.checkout.PaymentViewModel;
import br.com.ralsano.pedemenuapp.views.EnderecosActivity;

public final class AddressCallback implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {
    /**
     * Picks the result handler: 1 reloads addresses, and every other value fetches orders.
     */
    public final int action;
    public final EnderecosActivity activity;

    public AddressCallback(EnderecosActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Reached when a screen started through a launcher registered with this callback returns. The
     * action decides which data is reloaded.
     */
    @Override
    public final void onActivityResult(ActivityResult value) {
        int action = this.action;
        EnderecosActivity activity = this.activity;
        ActivityResult result = (ActivityResult) value;
        switch (action) {
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // -1 is Activity.RESULT_OK, so a cancelled or failed child screen leaves the
                // address list untouched.
                if (result.getResultCode() == -1) {
                    activity.getEnderecoViewModel().refresh();
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (result.getResultCode() == -1) {
                    activity.getSessionViewModel().fetchOrders();
                }
                break;
            }
        }
    }

    @Override
    public final void onRefresh() {
        EnderecosActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getSessionViewModel().fetchOrders();
    }
}
