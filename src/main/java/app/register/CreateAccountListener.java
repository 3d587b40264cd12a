package app.register;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;

import app.ui.ErrorUtils;
import br.com.ralsano.pedemenuapp.R;

/**
 * Outcome of the account creation started by CredentialsFragment: on success the profile takes
 * the new account's id and the wizard moves on; on failure the password field shows the error.
 * Either way the fragment's lock is undone.
 */
public final class CreateAccountListener implements OnSuccessListener<AuthResult>, OnFailureListener {
    public final CredentialsFragment fragment;

    public CreateAccountListener(CredentialsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AuthResult result) {
        fragment.hideProgress();
        fragment.getRegisterModel().setId(result.getUser().getUid());
        fragment.notifyHost();
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        ErrorUtils.recordException("createUserWithEmailAndPassword", e);
        fragment.hideProgress();
        if (fragment.binding != null) {
            fragment.binding.layoutPassword.setError(e.getMessage() != null ? e.getMessage() : fragment.getString(R.string.error_invalid_field));
        }
    }
}
