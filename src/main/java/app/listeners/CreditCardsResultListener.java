package app.listeners;

import android.app.Activity;

import br.com.ralsano.pedemenuapp.views.CreditCardsActivity;
import app.checkout.PaymentViewModel;
import navigation.BackListener;
import result.ActivityResult;
import result.ResultCallback;

/**
 * Kind 0 handles the card form result. Any other kind refreshes payment data.
 */
public final class CreditCardsResultListener implements ResultCallback, BackListener {
  public final int kind;
  public final CreditCardsActivity activity;

  public CreditCardsResultListener(final CreditCardsActivity activity, final int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onResult(final Object t) {
    ActivityResult result = (ActivityResult) t;
    switch (kind) {
      case 0:
        // Reloads only on RESULT_OK. A cancelled form leaves the list as it was.
        if (result.resultCode == Activity.RESULT_OK) {
          activity.getCreditCardViewModel().load();
        }
        return;

      default:
        if (result.resultCode == Activity.RESULT_OK) {
          ((PaymentViewModel) activity.paymentViewModel.getValue()).refresh();
        }
        return;
    }
  }

  /**
   * Back always reloads the card list, whatever the kind.
   */
  @Override
  public final void onBack() {
    activity.getCreditCardViewModel().load();
  }
}
