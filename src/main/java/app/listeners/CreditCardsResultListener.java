/*
 * Reacts to card screen results and to pull to refresh for the cards activity. On RESULT_OK, kind
 * 0 reloads the payments through getViewModel and other kinds refresh the payment view model. Any
 * other result code does nothing.
 */
package app.listeners;

import android.app.Activity;

import br.com.ralsano.pedemenuapp.views.CreditCardsActivity;
import app.checkout.PaymentViewModel;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class CreditCardsResultListener implements ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {
  public final int kind;
  public final CreditCardsActivity activity;

  public CreditCardsResultListener(final CreditCardsActivity activity, final int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(final ActivityResult t) {
    // Cast once before the switch, since both branches read the result code.
    ActivityResult result = (ActivityResult) t;
    switch (kind) {
      case 0:
        if (result.getResultCode() == Activity.RESULT_OK) {
          activity.getViewModel().loadPayments();
        }
        return;

      default:
        if (result.getResultCode() == Activity.RESULT_OK) {
          // Refreshes the payment view model, the same one CreditCardsClickListener reads the user
          // from, instead of reloading the card list.
          activity.getPaymentViewModel().refresh();
        }
        return;
    }
  }

  /**
   * A pull to refresh always reloads the card list, whatever the kind.
   */
  @Override
  public final void onRefresh() {
    activity.getViewModel().loadPayments();
  }
}
