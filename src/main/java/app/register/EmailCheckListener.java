package app.register;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.ErrorUtils;
import app.ui.holders.ActionClickListener2;
import br.com.ralsano.pedemenuapp.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

/**
 * Serves both outcomes of the email check started in RegisterEmailFragment.validate. Each outcome
 * first restores the controls through hideProgress.
 */
public final class EmailCheckListener implements OnSuccessListener, OnFailureListener {

    public final RegisterEmailFragment fragment;

    public EmailCheckListener(RegisterEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Exception e) {
        // binding is null once the view is destroyed, so a late result is ignored.
        if (fragment.binding == null) return;
        ErrorUtils.recordError(e);
        fragment.hideProgress();
        ((TextInputLayout) fragment.binding.thirdView).setError(fragment.r(2131952040));
        ((TextInputEditText) fragment.binding.secondView).requestFocus();
    }

    @Override
    public final void onSuccess(Object o) {
        q4.j_2 result = (q4.j_2) o;
        final RegisterEmailFragment fragment = this.fragment;
        if (fragment.binding == null) return;
        fragment.hideProgress();
        List allowedProviders = result.a;
        // No providers for the email: lock the field and advance. Once the field is locked, later
        // validate calls return true at once.
        if (allowedProviders == null || allowedProviders.isEmpty()) {
            ((TextInputLayout) fragment.binding.thirdView).setEnabled(false);
            ((TextInputLayout) fragment.binding.thirdView).setEndIconMode(TextInputLayout.END_ICON_NONE);
            fragment.notifyHost();
        } else {
            // Otherwise an account-exists dialog is shown. It needs both l() and n(), so the
            // result is dropped when either is missing.
            if (fragment.l() == null || fragment.n() == null)
                return;
            View view;
            z3.f_2 accountExists = new z3.f_2(fragment.n());
            LayoutInflater inflater = fragment.W;
            // Falls back to R() when W is null.
            if (inflater == null)
                inflater = fragment.R();
            view = inflater.inflate(2131558497, null, false);
            int i1 = R.id.action_changeAccount;
            MaterialButton action_changeAccount = (MaterialButton) e1.f_2.e(view, R.id.action_changeAccount);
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
