/*
 * First register step: shows an e-mail field, checks the address locally, then asks FirebaseAuth
 * which sign-in methods exist for it before the wizard moves on. onCreateView builds an
 * ErrorLayoutBinding from the inflated views, and onResume locks the field for a signed-in user
 * who has an e-mail. validate returns true only when the field is already locked. Otherwise it
 * starts the asynchronous lookup and returns false, and EmailCheckListener later calls
 * hideProgress and, for an unused address, notifyHost. The methods share binding, which is nulled
 * in onDestroyView so that late callbacks can tell the view is gone.
 */
package app.register;

import br.com.ralsano.pedemenuapp.R;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.listeners.EditorActionHandler;
import databinding.ErrorLayoutBinding;
import br.com.ralsano.pedemenuapp.views.RegisterActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

public class RegisterEmailFragment extends RegisterStepFragment {

    public static final int DEFAULT_STEP = 0;

    /**
     * The casts fix the roles: firstButton is the e-mail TextInputEditText, secondButton its
     * TextInputLayout, and secondaryView the ProgressBar.
     */
    public ErrorLayoutBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = layoutInflater.inflate(2131558517, container, false);
        // missingId always holds the id of the lookup in progress, so the exception below names
        // the first view not found; for example, a missing progress bar leaves it at
        // android.R.id.progress.
        int missingId = 2131362142;
        TextInputEditText emailField = (TextInputEditText) ViewBindings.findChildViewById(root, 2131362142);
        if (emailField != null) {
            missingId = 2131362291;
            TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(root, 2131362291);
            if (emailLayout != null) {
                missingId = android.R.id.progress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, android.R.id.progress);
                if (progressBar != null) {
                    missingId = android.R.id.text1;
                    TextView title = (TextView) ViewBindings.findChildViewById(root, android.R.id.text1);
                    if (title != null) {
                        // The layout root must be a ScrollView, or this cast throws.
                        ScrollView scrollView = (ScrollView) root;
                        this.binding = new ErrorLayoutBinding(scrollView, emailField, emailLayout, progressBar, title, 6);
                        switch (6) {
                            default:
                                return scrollView;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Listeners test binding for null to notice the destroyed view, so it must be cleared
        // here.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // If the current user has an e-mail, the field is locked and helper text is shown.
        // validate then passes without a remote check.
        if (FirebaseAuth.getInstance().getCurrentUser() != null
                && !TextUtils.isEmpty(FirebaseAuth.getInstance().getCurrentUser().getEmail())) {
            ((TextInputLayout) binding.secondButton).setEnabled(false);
            ((TextInputLayout) binding.secondButton).setEndIconMode(TextInputLayout.END_ICON_NONE);
            ((TextInputLayout) binding.secondButton).setHelperText(getString(R.string.email_bloqueado));
        }
        // The keyboard request needs the activity and the input service; without either, only the
        // locking above takes effect.
        if (getActivity() == null) return;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.showSoftInput((TextInputEditText) binding.firstButton, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Runs after onCreateView has set binding, so the e-mail field exists here.
     */
    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        ((TextInputEditText) binding.firstButton).setOnEditorActionListener(new EditorActionHandler(this, 4));
    }

    @Override
    public final boolean validate() {
        // Without a context nothing is checked and the step does not advance.
        if (getContext() == null) return false;
        // Only the layout's enabled state counts. It is disabled by onResume for a signed-in user,
        // or by EmailCheckListener after a lookup finds no sign-in methods. During a lookup only
        // the edit text is disabled, so this shortcut does not fire then.
        if (!((TextInputLayout) binding.secondButton).isEnabled()) return true;
        final TextInputEditText emailField = (TextInputEditText) binding.firstButton;
        final TextInputLayout emailLayout = (TextInputLayout) binding.secondButton;
        final String createEmailErrorText = getString(R.string.campo_obrigatorio);
        final String createEmailInvalidErrorText = getString(R.string.email_invalido);
        final Editable layoutEditable = emailField.getText();
        // A null Editable shows no error and ends in return false.
        if (layoutEditable != null) {
            String value = layoutEditable.toString();
            // Empty input gets the required-field error. Non-empty input that fails
            // Patterns.EMAIL_ADDRESS, such as "user@", gets the invalid-address error.
            if (TextUtils.isEmpty(value)) {
                emailField.requestFocus();
                emailLayout.setError(createEmailErrorText);
            } else {
                value = emailField.getText().toString();
                if (TextUtils.isEmpty(value) || !Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                    emailField.requestFocus();
                    emailLayout.setError(createEmailInvalidErrorText);
                } else {
                    // Clear the error.
                    emailLayout.setError(null);
                    emailLayout.setErrorEnabled(false);
                    // Retrieve email from view.
                    if (((TextInputEditText) binding.firstButton).getText() == null) return false;
                    final String inputEmail = ((TextInputEditText) binding.firstButton).getText().toString();
                    // The address is stored in the profile before the lookup, so the model holds
                    // it even if the lookup fails.
                    getRegisterModel().setEmail(inputEmail);
                    // Disable navigation
                    if (activity != null) {
                        ((RegisterActivity) activity).getNextButton().setEnabled(false);
                        ((RegisterActivity) activity).getBackButton().setEnabled(false);
                    }
                    // Show progress and lock the field
                    ((ProgressBar) binding.secondaryView).setVisibility(View.VISIBLE);
                    ((TextInputLayout) binding.secondButton).setEndIconMode(TextInputLayout.END_ICON_NONE);
                    ((TextInputLayout) binding.secondButton).setHelperText(getString(R.string.verificando_email));
                    ((TextInputEditText) binding.firstButton).setEnabled(false);
                    ((TextInputEditText) binding.firstButton).setFocusable(true);
                    // Both buttons and the field stay locked until one of the listeners calls
                    // hideProgress.
                    final FirebaseAuth instance = FirebaseAuth.getInstance();

                    // Validate allowed authentication methods of email
                    // The same listener class handles both outcomes, and each re-enables
                    // navigation through hideProgress.
                    instance.fetchSignInMethodsForEmail(inputEmail)
                            .addOnSuccessListener(new EmailCheckListener(this))
                            .addOnFailureListener(new EmailCheckListener(this));
                }
            }
        }
        // Every path except the locked-field shortcut returns false. When a lookup has started,
        // moving on is left to EmailCheckListener through notifyHost.
        return false;
    }

    /**
     * Undoes the locking that validate applies before a lookup: hides the progress bar, clears the
     * helper text, re-enables the edit text and the wizard buttons, and restores the clear-text
     * icon.
     */
    public final void hideProgress() {
        // Does nothing once the view has been destroyed, since listeners may call it late.
        if (binding == null) return;
        ((ProgressBar) binding.secondaryView).setVisibility(View.GONE);
        ((TextInputLayout) binding.secondButton).setHelperText((CharSequence) null);
        ((TextInputEditText) binding.firstButton).setEnabled(true);
        ((TextInputLayout) binding.secondButton).setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT);
        if (activity != null) {
            ((RegisterActivity) activity).getNextButton().setEnabled(true);
            ((RegisterActivity) activity).getBackButton().setEnabled(true);
        }
    }
}
