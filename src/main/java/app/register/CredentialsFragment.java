/*
 * Collects the password for the registration flow and, when the registration has no id yet, starts
 * Firebase e-mail and password account creation with the e-mail already held by the register
 * model. onCreateView builds the binding that every other method reads, and onDestroyView clears
 * it, so the view methods only work between those two calls. validate locks the step's navigation
 * buttons and the password field while the account call runs, and hideProgress undoes that
 * locking. The call's outcome is handed to CreateAccountListener instances built around this
 * fragment.
 */
package app.register;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import app.databinding.CredentialsBinding;
import app.listeners.EditorActionHandler;

import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.views.RegisterActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

public class CredentialsFragment extends RegisterStepFragment {

    public static final int ZERO = 0;

    public CredentialsBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each lookup first stores its id in id, so when a lookup returns null the exception below
        // names that first missing view. For example, a layout without layout_password throws with
        // that resource name even though edt_password was found.
        View view = inflater.inflate(R.layout.fragment_credentials, container, false);
        int id = R.id.edt_password;
        TextInputEditText edtPassword = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edt_password);
        if (edtPassword != null) {
            id = R.id.layout_password;
            TextInputLayout layoutPassword = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.layout_password);
            if (layoutPassword != null) {
                id = android.R.id.progress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, android.R.id.progress);
                if (progressBar != null) {
                    // The inflated root is cast to ScrollView, so the layout's top element has to
                    // be one or the cast throws.
                    ScrollView root = (ScrollView) view;
                    binding = new CredentialsBinding(root, edtPassword, layoutPassword, progressBar);
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // binding stays null until the next onCreateView, and every other method here reads it
        // without a null check, so they rely on running while the view exists.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When a user is signed in with an e-mail, the password field is disabled and shows the
        // email warning.
        if (FirebaseAuth.getInstance().getCurrentUser() != null && !TextUtils.isEmpty(FirebaseAuth.getInstance().getCurrentUser().getEmail())) {
            ((TextInputLayout) binding.layoutPassword).setEnabled(false);
            ((TextInputLayout) binding.layoutPassword).setEndIconMode(TextInputLayout.END_ICON_NONE);
            ((TextInputLayout) binding.layoutPassword).setHelperText(getString(R.string.txt_email_warning));
        }
        // Asks for the keyboard on the password field; SHOW_IMPLICIT is a request the input method
        // may decline.
        if (getActivity() != null) {
            InputMethodManager imgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imgr != null) {
                imgr.showSoftInput((TextInputEditText) binding.edtPassword, InputMethodManager.SHOW_IMPLICIT);
            }
        }

    }

    /**
     * Runs after onCreateView, so binding is already set when the editor-action handler is
     * attached to the password field.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextInputEditText) binding.edtPassword).setOnEditorActionListener(new EditorActionHandler(this, 7));
    }

    @Override
    public final boolean validate() {
        // The result is true only when the register model already has an id, and then the password
        // is not checked at all. Every other path returns false, including the one that starts
        // account creation, so the step does not advance from this call.
        if (getContext() != null) {
            if (((TextInputEditText) binding.edtPassword).getText() != null) {
                if (TextUtils.isEmpty(getRegisterModel().getId())) {
                    TextInputEditText edtSenha = (TextInputEditText) binding.edtPassword;
                    TextInputLayout layoutSenha = (TextInputLayout) binding.layoutPassword;
                    String msgVazio = getString(R.string.error_empty);
                    String msgInvalido = getString(R.string.error_invalid_field);
                    Editable text = edtSenha.getText();
                    if (text == null) {
                        return false;
                    }
                    // Verificando a SENHA
                    if (TextUtils.isEmpty(text.toString())) {
                        edtSenha.requestFocus();
                        layoutSenha.setError(msgVazio);
                        return false;
                    } else if (!(edtSenha.getText().toString().length() >= 6)) {
                        // Passwords shorter than six characters get the invalid-field error:
                        // "abc12" (5 characters) fails here, while "abc123" (6) passes and clears
                        // the error.
                        edtSenha.requestFocus();
                        layoutSenha.setError(msgInvalido);
                        return false;
                    } else {
                        layoutSenha.setError(null);
                        layoutSenha.setErrorEnabled(false);
                    }
                    // Criando a conta com o e-mail do cadastro
                    String email = getRegisterModel().getEmail();
                    String senha = ((TextInputEditText) binding.edtPassword).getText().toString();
                    // senha is non-empty after the checks above, so only an empty registration
                    // e-mail skips the call. CreateAccountListener is registered for both success
                    // and failure, each instance created with this fragment.
                    if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(senha)) {
                        FirebaseAuth auth = FirebaseAuth.getInstance();
                        auth.createUserWithEmailAndPassword(email, senha)
                                .addOnSuccessListener(new CreateAccountListener(this))
                                .addOnFailureListener(new CreateAccountListener(this));
                    }
                    // From here the step is locked: both navigation buttons and the password field
                    // are disabled and the progress bar is shown. hideProgress is the method that
                    // reverses each of these.
                    String msgAguarde = getString(R.string.obs_login_warning);
                    // Bloqueando a navegação enquanto a conta é criada.
                    if (activity != null) {
                        ((RegisterActivity) activity).getPreviousButton().setEnabled(false);
                        ((RegisterActivity) activity).getNextButton().setEnabled(false);
                    }
                    ((ProgressBar) binding.progress).setVisibility(View.VISIBLE);
                    ((TextInputLayout) binding.layoutPassword).setHelperText(msgAguarde);
                    ((TextInputLayout) binding.layoutPassword).setEndIconMode(TextInputLayout.END_ICON_NONE);
                    ((TextInputEditText) binding.edtPassword).setEnabled(false);
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reverses the locking done in validate and puts back the password-toggle end icon that
     * validate removed. Clearing the helper text also removes the e-mail warning that onResume may
     * have set.
     */
    public final void hideProgress() {
        ((ProgressBar) binding.progress).setVisibility(View.GONE);
        ((TextInputLayout) binding.layoutPassword).setHelperText(null);
        ((TextInputEditText) binding.edtPassword).setEnabled(true);
        ((TextInputLayout) binding.layoutPassword).setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        if (activity != null) {
            ((RegisterActivity) activity).getPreviousButton().setEnabled(true);
            ((RegisterActivity) activity).getNextButton().setEnabled(true);
        }
    }

}
