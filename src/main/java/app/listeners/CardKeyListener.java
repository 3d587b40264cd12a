package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import br.com.ralsano.pedemenuapp.views.CadCreditCardActivity;

/**
 * Enter on the card form's last field submits the form, as its button does.
 */
public final class CardKeyListener implements View.OnKeyListener {
    public final CadCreditCardActivity activity;

    public CardKeyListener(CadCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            activity.bind.submitButton.performClick();
            return true;
        }
        return false;
    }
}
