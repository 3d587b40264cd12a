package app.register;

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

import app.databinding.ErrorLayoutBinding;
import app.listeners.EditorActionHandler;
import app.util.StringChecks;
import br.com.ralsano.pedemenuapp.views.RegisterActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

/**
 * First registration step. It checks the email format locally, then checks the email remotely
 * before the host moves on.
 */
public class RegisterEmailFragment extends RegisterStepFragment {

    public static final int DEFAULT_STEP = 0;

    public ErrorLayoutBinding binding;

    @Override
    public final View E(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = layoutInflater.inflate(2131558517, container, false);
        // missingId follows the lookup in progress, so the exception names the view that was not
        // found.
        int missingId = 2131362142;
        TextInputEditText emailField = (TextInputEditText) e1.f_2.e(root, 2131362142);
        if (emailField != null) {
            missingId = 2131362291;
            TextInputLayout emailLayout = (TextInputLayout) e1.f_2.e(root, 2131362291);
            if (emailLayout != null) {
                missingId = android.R.id.progress;
                ProgressBar progressBar = (ProgressBar) e1.f_2.e(root, android.R.id.progress);
                if (progressBar != null) {
                    missingId = android.R.id.text1;
                    TextView title = (TextView) e1.f_2.e(root, android.R.id.text1);
                    if (title != null) {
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
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Clearing binding here is what the null checks in hideProgress and EmailCheckListener rely
     * on.
     */
    @Override
    public final void G() {
        P = true;
        binding = null;
    }

    @Override
    public final void K() {
        P = true;
        // If the current FirebaseAuth user has a non-empty b.f, the field is locked and helper
        // text is shown. validate then passes without a remote check.
        if (FirebaseAuth.getInstance().f != null
                && !StringChecks.isNullOrEmpty(((q4.e_2) FirebaseAuth.getInstance().f).b.f)) {
            ((TextInputLayout) binding.thirdView).setEnabled(false);
            ((TextInputLayout) binding.thirdView).setEndIconMode(TextInputLayout.END_ICON_NONE);
            ((TextInputLayout) binding.thirdView).setHelperText(r(2131951774));
        }
        // The keyboard is shown only when the fragment is attached and the service is available.
        if (l() == null) return;
        InputMethodManager imm = (InputMethodManager) l().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.showSoftInput((TextInputEditText) binding.secondView, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public final void O(final View view, final Bundle savedInstanceState) {
        ((TextInputEditText) binding.secondView).setOnEditorActionListener(new EditorActionHandler(this, 4));
    }

    /**
     * Returns true only when the field is already locked. A valid email returns false and starts a
     * remote check. EmailCheckListener advances the step when that check succeeds with no
     * providers.
     */
    @Override
    public final boolean validate() {
        // Without n() nothing is checked and the step does not advance.
        if (n() == null) return false;
        if (!((TextInputLayout) binding.thirdView).isEnabled()) return true;
        final TextInputEditText emailField = (TextInputEditText) binding.secondView;
        final TextInputLayout emailLayout = (TextInputLayout) binding.thirdView;
        final String createEmailErrorText = r(2131951879);
        final String createEmailInvalidErrorText = r(2131951853);
        final Editable layoutEditable = emailField.getText();
        // A null Editable falls through to false with no error shown.
        if (layoutEditable != null) {
            String value = layoutEditable.toString();
            if (TextUtils.isEmpty(value)) {
                emailField.requestFocus();
                emailLayout.setError(createEmailErrorText);
            } else {
                value = emailField.getText().toString();
                if (StringChecks.isNullOrEmpty(value) || !Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                    emailField.requestFocus();
                    emailLayout.setError(createEmailInvalidErrorText);
                } else {
                    // Clear the error.
                    emailLayout.setError(null);
                    emailLayout.setErrorEnabled(false);
                    // Retrieve email from view.
                    if (((TextInputEditText) binding.secondView).getText() == null) return false;
                    final String inputEmail = ((TextInputEditText) binding.secondView).getText().toString();
                    // The email is stored before the remote check, so it stays on the model even
                    // if the check fails.
                    getRegisterModel().setEmail(inputEmail);
                    // Disable navigation
                    if (activity != null) {
                        ((RegisterActivity) activity).getNextButton().setEnabled(false);
                        ((RegisterActivity) activity).getBackButton().setEnabled(false);
                    }
                    // Show progress and lock the field
                    ((ProgressBar) binding.fourthView).setVisibility(View.VISIBLE);
                    ((TextInputLayout) binding.thirdView).setEndIconMode(TextInputLayout.END_ICON_NONE);
                    ((TextInputLayout) binding.thirdView).setHelperText(r(2131952283));
                    ((TextInputEditText) binding.secondView).setEnabled(false);
                    ((TextInputEditText) binding.secondView).setFocusable(true);
                    final FirebaseAuth instance = FirebaseAuth.getInstance();

                    // Validate allowed authentication methods of email
                    C6.C_2.o(inputEmail);
                    final String apiKey = instance.k;
                    // The same listener class handles both outcomes, and each re-enables
                    // navigation through hideProgress.
                    instance.e.zzc(instance.a, inputEmail, apiKey)
                            .addOnSuccessListener(new EmailCheckListener(this))
                            .addOnFailureListener(new EmailCheckListener(this));
                }
            }
        }
        return false;
    }

    /**
     * Does nothing once the view is destroyed. Otherwise it undoes the locking done in validate:
     * the clear-text icon returns and the field and navigation buttons are re-enabled.
     */
    public final void hideProgress() {
        if (binding == null) return;
        ((ProgressBar) binding.fourthView).setVisibility(View.GONE);
        ((TextInputLayout) binding.thirdView).setHelperText((CharSequence) null);
        ((TextInputEditText) binding.secondView).setEnabled(true);
        ((TextInputLayout) binding.thirdView).setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT);
        if (activity != null) {
            ((RegisterActivity) activity).getNextButton().setEnabled(true);
            ((RegisterActivity) activity).getBackButton().setEnabled(true);
        }
    }
}
