/*
 * Handles the result of the e-mail sign-in-method lookup that RegisterEmailFragment.validate
 * starts; one instance is registered for success and another for failure. Both paths stop early
 * when the fragment's binding is null, and otherwise call hideProgress to unlock the field and the
 * wizard buttons. On failure the error is recorded and a no-connection error is shown on the
 * e-mail layout. On success the wizard advances when the address has no sign-in methods; otherwise
 * a bottom sheet says an account already exists.
 */
package app.register;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.ui.ErrorUtils;
import app.ui.holders.ActionClickListener2;
import br.com.ralsano.pedemenuapp.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.SignInMethodQueryResult;

import java.util.List;

public final class EmailCheckListener implements OnSuccessListener, OnFailureListener {

    public final RegisterEmailFragment fragment;

    public EmailCheckListener(RegisterEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Exception e) {
        // binding is nulled in onDestroyView, so a callback that arrives after the view is gone
        // does nothing.
        if (fragment.binding == null) return;
        ErrorUtils.recordError(e);
        // Unlocking first lets the user correct the address and retry once the error is shown.
        fragment.hideProgress();
        ((TextInputLayout) fragment.binding.secondButton).setError(fragment.getString(R.string.erro_sem_conexao));
        ((TextInputEditText) fragment.binding.firstButton).requestFocus();
    }

    @Override
    public final void onSuccess(Object o) {
        // The cast holds because this listener is attached to the fetchSignInMethodsForEmail task,
        // whose result is a SignInMethodQueryResult.
        SignInMethodQueryResult result = (SignInMethodQueryResult) o;
        final RegisterEmailFragment fragment = this.fragment;
        if (fragment.binding == null) return;
        fragment.hideProgress();
        List allowedProviders = result.getSignInMethods();
        // No methods means the address is unused. The layout is disabled so that a later validate
        // takes its isEnabled shortcut and returns true without a second lookup. This runs after
        // hideProgress because hideProgress sets the clear-text icon back.
        if (allowedProviders == null || allowedProviders.isEmpty()) {
            ((TextInputLayout) fragment.binding.secondButton).setEnabled(false);
            ((TextInputLayout) fragment.binding.secondButton).setEndIconMode(TextInputLayout.END_ICON_NONE);
            fragment.notifyHost();
        } else {
            // Otherwise an account-exists dialog is shown. It needs the activity and the context, so the
            // result is dropped when either is missing.
            if (fragment.getActivity() == null || fragment.getContext() == null)
                return;
            View view;
            BottomSheetDialog accountExists = new BottomSheetDialog(fragment.requireContext());
            LayoutInflater inflater = fragment.getLayoutInflater();
            // The sheet layout is inflated with no parent; its root must be a LinearLayout for the
            // cast below.
            view = inflater.inflate(2131558497, null, false);
            int i1 = R.id.action_changeAccount;
            MaterialButton action_changeAccount = (MaterialButton) ViewBindings.findChildViewById(view, R.id.action_changeAccount);
            // The sheet cannot work without its button, so a missing view fails at once with its
            // resource name.
            if (action_changeAccount == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i1)));
            }
            LinearLayout linearLayout = (LinearLayout) view;
            action_changeAccount.setOnClickListener(new ActionClickListener2(fragment, 15));
            accountExists.setContentView(linearLayout);
            accountExists.show();
        }
    }

}
