/*
 * Handles taps on the two actions of a saved card's bottom sheet, with kind choosing the branch.
 * Each instance holds the sheet, the CreditCardsActivity and the card. Kind 0 closes the sheet and
 * asks for confirmation; its OK button hands the card to a ClickActionListener of kind 2. Any
 * other kind closes the sheet and opens an alert with a text field prefilled with the card's
 * description; its OK button passes that binding to a DialogClickListener of kind 0.
 */
package app.listeners;

import br.com.ralsano.pedemenuapp.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.menu.adapters.ClickActionListener;
import binding.TextItemBinding;
import br.com.ralsano.pedemenuapp.models.CreditCard;
import br.com.ralsano.pedemenuapp.views.CreditCardsActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;

public final class CreditCardClickListener implements View.OnClickListener {

    /**
     * 0 selects the confirmation branch; every other value, negatives included, selects the
     * description editor.
     */
    public final int kind;
    public final BottomSheetDialog bottomSheetDialog;
    public final CreditCardsActivity activity;
    public final CreditCard card;

    public CreditCardClickListener(BottomSheetDialog bottomSheetDialog, CreditCardsActivity creditCardsActivity, CreditCard creditCard, int i) {
        this.kind = i;
        this.bottomSheetDialog = bottomSheetDialog;
        this.activity = creditCardsActivity;
        this.card = creditCard;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BottomSheetDialog bottomSheetDialog = this.bottomSheetDialog;
                CreditCard creditCard = this.card;
                CreditCardsActivity creditCardsActivity = this.activity;

                // Both branches close the sheet first, so the alert that follows is not shown over
                // a still open sheet.
                bottomSheetDialog.dismiss();

                final MaterialAlertDialogBuilder _dlgBuild = new MaterialAlertDialogBuilder(creditCardsActivity);
                _dlgBuild.setTitle(R.string.excluir_cartao_titulo);
                _dlgBuild.setMessage(R.string.excluir_cartao_mensagem);
                _dlgBuild.setPositiveButton(R.string.botao_ok, new ClickActionListener(2, creditCardsActivity, creditCard));
                // A null listener lets Cancel just close the dialog without touching the card.
                _dlgBuild.setNegativeButton(R.string.cancelar, null);
                _dlgBuild.create().show();
                return;

            default:
                BottomSheetDialog bottomSheetDialog2 = this.bottomSheetDialog;
                CreditCard creditCard2 = this.card;
                CreditCardsActivity creditCardsActivity2 = this.activity;

                bottomSheetDialog2.dismiss();

                // Inflates the description editor and binds its input field
                LayoutInflater layoutInflater = creditCardsActivity2.getLayoutInflater();
                // Inflated with a null parent and attachToRoot false, because the alert takes the
                // view through setView below.
                View cardView = layoutInflater.inflate(2131558476, null, false);
                TextInputEditText descriptionInput = (TextInputEditText) ViewBindings.findChildViewById(cardView, 2131362280);
                // A layout without the input field fails here with a NullPointerException naming
                // the missing id, rather than later inside the OK handler.
                if (descriptionInput == null) {
                    String resourceName = cardView.getResources().getResourceName(2131362280);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // The root is cast to LinearLayout, so the inflated layout must have one at its
                // top or a ClassCastException follows.
                final TextItemBinding editCardBind = new TextItemBinding(7, (LinearLayout) cardView, descriptionInput);
                final MaterialAlertDialogBuilder dlgBuild = new MaterialAlertDialogBuilder(creditCardsActivity2);

                dlgBuild.setTitle(R.string.descricao_cartao_titulo);
                dlgBuild.setView((LinearLayout) editCardBind.root);
                // The listener keeps the binding, not a copy of the text, so it reads whatever the
                // user typed when OK is pressed.
                dlgBuild.setPositiveButton(R.string.botao_ok, new DialogClickListener(creditCardsActivity2, creditCard2, editCardBind, 0));
                dlgBuild.setNegativeButton(R.string.cancelar, null);
                dlgBuild.create().show();

                ((TextInputEditText) editCardBind.child).setText(creditCard2.getDescription());
                TextInputEditText textInputEditText = (TextInputEditText) editCardBind.child;
                CharSequence text = textInputEditText.getText();
                // Puts the cursor after the prefilled text; a description of Visa places it at 4,
                // and a null text places it at 0.
                textInputEditText.setSelection(text != null ? text.length() : 0);
        }
    }
}
