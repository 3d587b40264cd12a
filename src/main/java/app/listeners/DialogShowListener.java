package app.listeners;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import app.ui.holders.ActionClickListener;
import app.ui.holders.ActionClickListener2;

/**
 * Wires the positive button of a dialog once it is shown, so that a failed check keeps the dialog
 * open: 0 = password-reset e-mail of LoginActivity (host, its dialog binding), other = the interest
 * form of InteressadoDialogFragment.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final int kind;
    public final Object host;
    public final Object arg;

    public DialogShowListener(int i, Object host, Object arg) {
        this.kind = i;
        this.host = host;
        this.arg = arg;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog dialog = (AlertDialog) dialogInterface;
        switch (this.kind) {
            case 0:
                // ActionClickListener kind 2: checks the e-mail and sends the reset message
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(2, this.host, this.arg));
                return;
            default:
                // ActionClickListener2 kind 10: validates and saves the interest form
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener2(this.host, 10));
                return;
        }
    }
}
