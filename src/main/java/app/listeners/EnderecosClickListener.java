/*
 * One listener class serves several buttons of the address screen, choosing its behaviour by the
 * action code fixed at construction. Action 0 reads the profile from the address view model's
 * state. It either opens the address form through the activity's second result launcher or asks
 * for the registration to be completed.
 */
package app.listeners;

import br.com.ralsano.pedemenuapp.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import app.checkout.PaymentViewModel;
import app.menu.adapters.ClickActionListener;
import br.com.ralsano.pedemenuapp.models.UserProfile;
import br.com.ralsano.pedemenuapp.views.CadEnderecoActivity;
import br.com.ralsano.pedemenuapp.views.EnderecosActivity;

/**
 * Action 0 handles adding an address. Every other action is passed to onSecondaryActionClick.
 */
public final class EnderecosClickListener implements View.OnClickListener {
    public final int action;
    public final EnderecosActivity activity;

    public EnderecosClickListener(EnderecosActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The fields are copied into locals, so each case works on the same listener state.
        int action = this.action;
        EnderecosActivity activity = this.activity;
        switch (action) {
            case 0: {
                // Fails at once if the activity is null, before the view model is read.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                UserProfile profile = (UserProfile) activity.getEnderecoViewModel().getState().getValue();
                // While no profile is loaded, the click does nothing.
                if (profile != null) {
                    // The new-address form opens only for a complete registration. Otherwise a
                    // dialog appears whose positive button runs ClickActionListener action 6 with
                    // this profile.
                    if (profile.isCadastroComplete()) {
                        Intent intent = new Intent(activity, CadEnderecoActivity.class);
                        // The form is started through this launcher, so its result returns to that
                        // launcher's callback in the activity.
                        activity.getSecondResultLauncher().launch(intent);
                    } else {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                        builder.setTitle(R.string.atencao);
                        builder.setMessage(R.string.cadastro_incompleto_endereco);
                        builder.setPositiveButton(R.string.completar_cadastro, new ClickActionListener(6, activity, profile));
                        // A null listener means the "not now" button only dismisses the dialog.
                        builder.setNegativeButton(R.string.agora_nao, null);
                        builder.create().show();
                    }
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any action other than 0 runs the same activity method, so those actions are not
                // distinguished here.
                activity.onSecondaryActionClick();
                break;
            }
        }
    }
}
