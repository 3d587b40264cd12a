/*
 * Click handler shared by the login screen's buttons, where the variant fixed at construction
 * picks the action. Variant 0 runs the activity's own login attempt, 1 opens registration, 2
 * starts Google sign-in, 3 starts Facebook login, and any other value opens a password-reset
 * dialog. The social branches hand off to the activity's launcher and callback manager, so their
 * results arrive through those objects rather than here.
 */
package app.listeners;

import br.com.ralsano.pedemenuapp.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import br.com.ralsano.pedemenuapp.views.LoginActivity;
import br.com.ralsano.pedemenuapp.views.RegisterActivity;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.databinding.DialogResetEmailBinding;

import java.util.Arrays;

public final class LoginClickListener implements View.OnClickListener {
    public final int variant;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.variant = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity activity = this.activity;
        switch (this.variant) {
            case 0:
                activity.attemptLogin();
                return;
            case 1:
                activity.startActivity(new Intent(activity, RegisterActivity.class));
                return;
            case 2: {
                // Google sign-in: build the options and launch the sign-in intent
                GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(activity.getString(R.string.default_web_client_id)).requestEmail().build();
                Intent intent = GoogleSignIn.getClient(activity, signInOptions).getSignInIntent();
                // launch returns immediately, so hideLoading runs while the sign-in screen is
                // still open, not after its result.
                activity.getGoogleSignInLauncher().launch(intent);
                activity.hideLoading();
                return;
            }
            case 3: {
                // Facebook login with read permissions
                LoginManager.getInstance().logInWithReadPermissions(activity, activity.getCallbackManager(), Arrays.asList("email", "public_profile"));
                return;
            }
            default: {
                View inflate = activity.getLayoutInflater().inflate(2131558498, null, false);
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, 2131362142);
                // Fails fast with the resource name of the missing email field instead of building
                // a binding that holds a null field.
                if (textInputEditText == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362142)));
                }
                TextInputLayout layout = (TextInputLayout) inflate;
                // The root TextInputLayout is passed both as the binding root and as its layout
                // field.
                DialogResetEmailBinding binding = new DialogResetEmailBinding(layout, textInputEditText, layout);
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
                dialogBuilder.setTitle(R.string.redefinir_senha);
                dialogBuilder.setView((TextInputLayout) binding.root);
                // Both buttons get null listeners here; with setCancelable(false), the dialog also
                // ignores back presses and taps outside it.
                dialogBuilder.setPositiveButton(R.string.enviar, null);
                dialogBuilder.setNegativeButton(R.string.cancelar, null);
                dialogBuilder.setCancelable(false);
                Dialog dialog = dialogBuilder.create();
                // This listener is set before show so that it fires when the dialog appears; it
                // receives the activity and the binding.
                dialog.setOnShowListener(new DialogShowListener(0, activity, binding));
                dialog.show();
                return;
            }
        }
    }
}
