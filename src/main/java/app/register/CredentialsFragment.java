package app.register;

import C6.C_2;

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

import app.listeners.EditorActionHandler;
import app.util.StringChecks;

import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.views.RegisterActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import e1.n_2;

import p4.G_2;

/**
 * Registration step that sets the password and starts account creation with the email already
 * stored in the register model.
 */
public class CredentialsFragment extends RegisterStepFragment {

    public static final int ZERO = 0;

    public n_2 binding;

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_credentials, container, false);
        int id = R.id.edt_password;
        TextInputEditText edtPassword = (TextInputEditText) e1.f_2.e(view, R.id.edt_password);
        if (edtPassword != null) {
            id = R.id.layout_password;
            TextInputLayout layoutPassword = (TextInputLayout) e1.f_2.e(view, R.id.layout_password);
            if (layoutPassword != null) {
                id = android.R.id.progress;
                ProgressBar progressBar = (ProgressBar) e1.f_2.e(view, android.R.id.progress);
                if (progressBar != null) {
                    ScrollView root = (ScrollView) view;
                    binding = new n_2(root, edtPassword, layoutPassword, progressBar);
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void G() {
        P = true;
        binding = null;
    }

    @Override
    public final void K() {
        P = true;
        // When FirebaseAuth.getInstance().f is set and its b.f is non-empty, binding.c is disabled
        // and shows the email warning.
        if (FirebaseAuth.getInstance().f != null && !StringChecks.isNullOrEmpty(((q4.e_2) FirebaseAuth.getInstance().f).b.f)) {
            ((TextInputLayout) binding.c).setEnabled(false);
            ((TextInputLayout) binding.c).setEndIconMode(TextInputLayout.END_ICON_NONE);
            ((TextInputLayout) binding.c).setHelperText(r(R.string.txt_email_warning));
        }
        if (l() != null) {
            InputMethodManager imgr = (InputMethodManager) l().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imgr != null) {
                imgr.showSoftInput((TextInputEditText) binding.b, InputMethodManager.SHOW_IMPLICIT);
            }
        }

    }

    @Override
    public final void O(View view, Bundle savedInstanceState) {
        ((TextInputEditText) binding.b).setOnEditorActionListener(new EditorActionHandler(this, 7));
    }

    /**
     * Returns true only when the register model already has an id. Every path that starts account
     * creation returns false, and the outcome comes back through CreateAccountListener.
     */
    @Override
    public final boolean validate() {
        if (n() != null) {
            if (((TextInputEditText) binding.b).getText() != null) {
                if (StringChecks.isNullOrEmpty(getRegisterModel().getId())) {
                    TextInputEditText edtSenha = (TextInputEditText) binding.b;
                    TextInputLayout layoutSenha = (TextInputLayout) binding.c;
                    String msgVazio = r(R.string.error_empty);
                    String msgInvalido = r(R.string.error_invalid_field);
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
                        edtSenha.requestFocus();
                        layoutSenha.setError(msgInvalido);
                        return false;
                    } else {
                        layoutSenha.setError(null);
                        layoutSenha.setErrorEnabled(false);
                    }
                    // Criando a conta com o e-mail do cadastro
                    String email = getRegisterModel().getEmail();
                    String senha = ((TextInputEditText) binding.b).getText().toString();
                    if (!StringChecks.isNullOrEmpty(email) && !StringChecks.isNullOrEmpty(senha)) {
                        FirebaseAuth auth = FirebaseAuth.getInstance();
                        C_2.o(email);
                        C_2.o(senha);
                        // Success and failure each get their own CreateAccountListener instance.
                        new G_2(auth, email, senha, 2).v(auth, auth.k, auth.o)
                                .addOnSuccessListener(new CreateAccountListener(this))
                                .addOnFailureListener(new CreateAccountListener(this));
                    }
                    // Navigation stays disabled and the field stays locked until hideProgress
                    // reverses these steps.
                    String msgAguarde = r(R.string.obs_login_warning);
                    // Bloqueando a navegação enquanto a conta é criada.
                    if (activity != null) {
                        ((RegisterActivity) activity).getPreviousButton().setEnabled(false);
                        ((RegisterActivity) activity).getNextButton().setEnabled(false);
                    }
                    ((ProgressBar) binding.d).setVisibility(View.VISIBLE);
                    ((TextInputLayout) binding.c).setHelperText(msgAguarde);
                    ((TextInputLayout) binding.c).setEndIconMode(TextInputLayout.END_ICON_NONE);
                    ((TextInputEditText) binding.b).setEnabled(false);
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Undoes the lock applied in validate: hides the progress bar, re-enables the field, restores
     * the password toggle and re-enables both navigation buttons.
     */
    public final void hideProgress() {
        ((ProgressBar) binding.d).setVisibility(View.GONE);
        ((TextInputLayout) binding.c).setHelperText(null);
        ((TextInputEditText) binding.b).setEnabled(true);
        ((TextInputLayout) binding.c).setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        if (activity != null) {
            ((RegisterActivity) activity).getPreviousButton().setEnabled(true);
            ((RegisterActivity) activity).getNextButton().setEnabled(true);
        }
    }

}
