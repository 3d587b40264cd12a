/*
 * Click handler for the saved cards screen, with kind choosing the action. Kind 0 calls
 * attemptLogin. Any other kind reads the current user from the payment view model's state. For a
 * complete registration it launches the card form through the activity's add card launcher;
 * otherwise it shows a dialog offering to complete the registration. Nothing happens while the
 * state holds no user.
 */
package app.listeners;

import br.com.ralsano.pedemenuapp.R;
import android.content.Intent;
import android.view.View;

import br.com.ralsano.pedemenuapp.models.UserProfile;
import br.com.ralsano.pedemenuapp.views.CadCreditCardActivity;
import br.com.ralsano.pedemenuapp.views.CreditCardsActivity;
import app.checkout.PaymentViewModel;
import app.menu.adapters.ClickActionListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class CreditCardsClickListener implements View.OnClickListener {
  public final int kind;
  public final CreditCardsActivity activity;

  public CreditCardsClickListener(final CreditCardsActivity activity, final int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(final View view) {
    switch (kind) {
      case 0:
        activity.attemptLogin();
        return;

      default: {
        // The state value is cast to UserProfile, so the view model state must hold a UserProfile
        // or null.
        final UserProfile user = (UserProfile) activity.getPaymentViewModel()
            .getState().getValue();
        if (user != null) {
          if (user.isCadastroComplete()) {
            Intent intent = new Intent(activity, CadCreditCardActivity.class);
            activity.getAddCardLauncher().launch(intent);
          } else {
            // Profile is incomplete: ask the user before adding a card
            final MaterialAlertDialogBuilder builder1 = new MaterialAlertDialogBuilder(activity);
            builder1.setTitle(2131952286);
            builder1.setMessage(2131951998);
            // The positive button hands the activity and user to ClickActionListener with kind 3,
            // and the negative button only closes the dialog.
            builder1.setPositiveButton(R.string.completar_cadastro, new ClickActionListener(3, activity, user));
            builder1.setNegativeButton(2131952109, null);
            builder1.create().show();
          }
        }
        return;
      }
    }
  }
}
