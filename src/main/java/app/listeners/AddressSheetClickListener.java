/*
 * Handles taps on the options of a bottom sheet opened for one address, and every tap first
 * dismisses the sheet. Action 0 opens the address form with the address attached, through the
 * activity's address result launcher, so the form's result comes back to the callback registered
 * with that launcher. Every other action asks for confirmation in a dialog and hands the actual
 * deletion to ClickActionListener action 5, bound to the same activity and address.
 */
package app.listeners;

import br.com.ralsano.pedemenuapp.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.menu.adapters.ClickActionListener;
import br.com.ralsano.pedemenuapp.models.Endereco;
import br.com.ralsano.pedemenuapp.views.CadEnderecoActivity;
import br.com.ralsano.pedemenuapp.views.EnderecosActivity;

public final class AddressSheetClickListener implements View.OnClickListener {
    /**
     * 0 means edit, and any other value means delete.
     */
    public final int action;
    public final BottomSheetDialog sheet;
    public final EnderecosActivity activity;
    /**
     * The address the sheet was opened for; both paths act on this one object.
     */
    public final Endereco address;

    public AddressSheetClickListener(BottomSheetDialog sheet, EnderecosActivity activity, Endereco address, int action) {
        this.action = action;
        this.sheet = sheet;
        this.activity = activity;
        this.address = address;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Endereco address = this.address;
        EnderecosActivity activity = this.activity;
        AppCompatDialog sheet = this.sheet;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(sheet, "$bottomSheetDialog");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(address, "$endereco");
                // The sheet is closed before the form or dialog opens, so it is not left behind
                // the next screen.
                sheet.dismiss();
                // Unlike the add flow in EnderecosClickListener, this intent carries the existing
                // address under the "endereco" extra.
                Intent intent = new Intent(activity, CadEnderecoActivity.class).putExtra("endereco", address);
                // Launching through the activity's launcher rather than a plain startActivity lets
                // the form's result reach the activity.
                activity.getAddressResultLauncher().launch(intent);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(sheet, "$bottomSheetDialog");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(address, "$endereco");
                sheet.dismiss();
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                builder.setTitle(R.string.atencao);
                builder.setMessage(R.string.excluir_endereco_mensagem);
                // Deletion runs only from the positive button, and ClickActionListener action 5
                // receives the activity and this address.
                builder.setPositiveButton(R.string.excluir, new ClickActionListener(5, activity, address));
                // A null listener leaves the negative button with nothing to run beyond closing
                // the dialog, so nothing is deleted.
                builder.setNegativeButton(R.string.cancelar, null);
                builder.create().show();
                break;
            }
        }
    }
}
