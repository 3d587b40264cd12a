package br.com.ralsano.pedemenuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import br.com.ralsano.pedemenuapp.R;

/**
 * View binding of layout activity_login (LoginActivity): e-mail and password, the login, register,
 * Google and Facebook buttons (button, button1, button2, button3), the forgotten-password link and
 * the loading state.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ConstraintLayout container;
    @NonNull public final TextInputLayout emailLogin;
    @NonNull public final TextInputEditText emailLoginEdit;
    @NonNull public final TextInputLayout passwordLogin;
    @NonNull public final TextInputEditText passwordLoginEdit;
    @NonNull public final MaterialButton button;
    @NonNull public final MaterialButton button1;
    @NonNull public final MaterialButton button2;
    @NonNull public final MaterialButton button3;
    @NonNull public final TextView forgotPassword;
    @NonNull public final CircularProgressIndicator loadingIndicator;
    @NonNull public final ImageView loadingImage;

    private ActivityLoginBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.container = rootView;
        this.emailLogin = find(R.id.emailLogin);
        this.emailLoginEdit = find(R.id.emailLoginEdit);
        this.passwordLogin = find(R.id.passwordLogin);
        this.passwordLoginEdit = find(R.id.passwordLoginEdit);
        this.button = find(R.id.button);
        this.button1 = find(R.id.button1);
        this.button2 = find(R.id.button2);
        this.button3 = find(R.id.button3);
        this.forgotPassword = find(R.id.forgotPassword);
        this.loadingIndicator = find(R.id.loadingIndicator);
        this.loadingImage = find(R.id.loadingImage);
    }

    private <T extends View> T find(int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityLoginBinding((ConstraintLayout) inflater.inflate(R.layout.activity_login, null, false));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
