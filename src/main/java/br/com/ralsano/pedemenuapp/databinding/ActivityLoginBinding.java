/*
 * Binds the login screen's views: the e-mail and password fields with their editable texts, five
 * buttons, a progress indicator and a loading image. inflate() builds the layout with no parent
 * and hands it to bind(). bind() finds each child with RequiredViews.find and passes them to the
 * private constructor, so a caller holding an already inflated view can call bind() directly. The
 * root ConstraintLayout is kept twice, as root and container.
 */
package br.com.ralsano.pedemenuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.databinding.RequiredViews;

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
    /**
     * The same object as root, not a separate child: changing its visibility or layout changes the
     * whole screen.
     */
    public final ConstraintLayout container;
    /**
     * emailLogin is the TextInputLayout, where field errors are shown, and emailLoginEdit is the
     * TextInputEditText whose text is read. The password pair below follows the same split.
     */
    public final TextInputLayout emailLogin;
    public final TextInputEditText emailLoginEdit;
    public final TextInputLayout passwordLogin;
    public final TextInputEditText passwordLoginEdit;
    /**
     * The five buttons are named only by number. Which one is log-in, register, Google or Facebook
     * is fixed by the ids button to button4 in the layout, not by this class.
     */
    public final MaterialButton button;
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialButton button3;
    public final MaterialButton button4;
    /**
     * This class never shows or hides the loading views; it only holds them.
     */
    public final CircularProgressIndicator loadingIndicator;
    public final ImageView loadingImage;

    /**
     * Takes eleven looked-up views plus the root. The five MaterialButtons in a row mean their
     * order must match bind()'s id order exactly, or clicks attach to the wrong button.
     */
    private ActivityLoginBinding(ConstraintLayout root, TextInputLayout emailLogin, TextInputEditText emailLoginEdit,
            TextInputLayout passwordLogin, TextInputEditText passwordLoginEdit, MaterialButton button,
            MaterialButton button1, MaterialButton button2, MaterialButton button3, MaterialButton button4,
            CircularProgressIndicator loadingIndicator, ImageView loadingImage) {
        this.root = root;
        // container has no argument of its own; it is filled from root.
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
        // Passes null as parent with attachToRoot false, so the view stands alone until the
        // activity sets it as content.
        return bind(inflater.inflate(R.layout.activity_login, null, false));
    }

    public static ActivityLoginBinding bind(View view) {
        // Lookups run in argument order: R.id.button goes to button, R.id.button1 to button1, and
        // so on. A ClassCastException here means the layout's root is not a ConstraintLayout.
        return new ActivityLoginBinding((ConstraintLayout) view,
                RequiredViews.find(view, R.id.email_login), RequiredViews.find(view, R.id.email_login_edit),
                RequiredViews.find(view, R.id.password_login), RequiredViews.find(view, R.id.password_login_edit),
                RequiredViews.find(view, R.id.button), RequiredViews.find(view, R.id.button1), RequiredViews.find(view, R.id.button2), RequiredViews.find(view, R.id.button3), RequiredViews.find(view, R.id.button4),
                RequiredViews.find(view, R.id.loading_indicator), RequiredViews.find(view, R.id.loading_image));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
