/*
 * Plain holder for four views of the credentials screen, filled by whatever code inflates the
 * layout; it neither inflates nor implements ViewBinding.
 */
package app.databinding;

import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of layout fragment_credentials (CredentialsFragment): the password field and the
 * account-creation progress.
 */
public final class CredentialsBinding {
    @NonNull public final ScrollView root;
    @NonNull public final TextInputEditText edtPassword;
    @NonNull public final TextInputLayout layoutPassword;
    @NonNull public final ProgressBar progress;

    /**
     * Stores the views as given. The NonNull annotations are only lint hints, so nothing here
     * checks the arguments.
     */
    public CredentialsBinding(@NonNull ScrollView root, @NonNull TextInputEditText edtPassword,
            @NonNull TextInputLayout layoutPassword, @NonNull ProgressBar progress) {
        this.root = root;
        this.edtPassword = edtPassword;
        this.layoutPassword = layoutPassword;
        this.progress = progress;
    }
}
