package app.listeners;

import android.view.View;

import br.com.ralsano.pedemenuapp.views.CadCreditCardActivity;

import com.cooltechworks.creditcarddesign.CreditCardView;

/**
 * Turns the card preview to the field being filled: kind 2 (CVV) shows the back, kinds 0 (expiry),
 * 1 (number) and 3 (holder name) the front.
 */
public final class CardFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final CadCreditCardActivity activity;

    public CardFocusListener(CadCreditCardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Losing focus changes nothing; the next field's listener turns the card.
        if (!hasFocus) {
            return;
        }
        CreditCardView cardView = (CreditCardView) activity.bind.cardView;
        switch (kind) {
            case 2:
                cardView.showBack();
                return;
            default:
                cardView.showFront();
                return;
        }
    }
}
