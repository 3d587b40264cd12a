/*
 * Inflates the reset dialog's layout and exposes its e-mail field. The layout's root view serves
 * both as the root and as the input layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import br.com.ralsano.pedemenuapp.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of the password-reset dialog (layout dialog_reset_email): the e-mail field and its layout,
 * which is also the root.
 */
public final class DialogResetEmailBinding implements ViewBinding {
    public final TextInputLayout root;
    public final TextInputEditText editEmail;
    public final TextInputLayout inputLayout;

    public DialogResetEmailBinding(TextInputLayout root, TextInputEditText editEmail, TextInputLayout inputLayout) {
        this.root = root;
        this.editEmail = editEmail;
        this.inputLayout = inputLayout;
    }

    public static DialogResetEmailBinding inflate(LayoutInflater inflater) {
        // No parent and attachToRoot false, so the dialog that shows it attaches the root.
        View view = inflater.inflate(R.layout.dialog_reset_email, null, false);
        TextInputEditText editEmail = RequiredViews.find(view, R.id.id_015e);
        // Both casts need the layout's root to be a TextInputLayout. That makes root and
        // inputLayout the same object, so a change made through one shows on the other.
        return new DialogResetEmailBinding((TextInputLayout) view, editEmail, (TextInputLayout) view);
    }

    @Override
    public TextInputLayout getRoot() {
        return root;
    }
}
