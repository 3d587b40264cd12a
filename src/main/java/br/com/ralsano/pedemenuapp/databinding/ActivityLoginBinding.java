package br.com.ralsano.pedemenuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralsano.pedemenuapp.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of LoginActivity's layout (activity_login): the e-mail and password fields, the log-in,
 * register, Google and Facebook buttons and the loading views.
 */
public final class ActivityLoginBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final TextInputLayout emailLogin;
    public final TextInputEditText emailLoginEdit;
    public final TextInputLayout passwordLogin;
    public final TextInputEditText passwordLoginEdit;
    public final MaterialButton button;
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialButton button3;
    public final MaterialButton button4;
    public final CircularProgressIndicator loadingIndicator;
    public final ImageView loadingImage;

    private ActivityLoginBinding(ConstraintLayout root, TextInputLayout emailLogin, TextInputEditText emailLoginEdit,
            TextInputLayout passwordLogin, TextInputEditText passwordLoginEdit, MaterialButton button,
            MaterialButton button1, MaterialButton button2, MaterialButton button3, MaterialButton button4,
            CircularProgressIndicator loadingIndicator, ImageView loadingImage) {
        this.root = root;
        this.container = root;
        this.emailLogin = emailLogin;
        this.emailLoginEdit = emailLoginEdit;
        this.passwordLogin = passwordLogin;
        this.passwordLoginEdit = passwordLoginEdit;
        this.button = button;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.loadingIndicator = loadingIndicator;
        this.loadingImage = loadingImage;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_login, null, false));
    }

    public static ActivityLoginBinding bind(View view) {
        return new ActivityLoginBinding((ConstraintLayout) view,
                find(view, R.id.email_login), find(view, R.id.email_login_edit),
                find(view, R.id.password_login), find(view, R.id.password_login_edit),
                find(view, R.id.button), find(view, R.id.button1), find(view, R.id.button2), find(view, R.id.button3), find(view, R.id.button4),
                find(view, R.id.loading_indicator), find(view, R.id.loading_image));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        T view = (T) ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
