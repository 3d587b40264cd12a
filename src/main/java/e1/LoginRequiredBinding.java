package e1;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralsano.pedemenuapp.R;

/**
 * Binding of the "login required" block (layout login_required): its root and the login button.
 */
public final class LoginRequiredBinding implements ViewBinding {
    public final int variant;
    public final View root;
    public final View btnLogin;

    public LoginRequiredBinding(int variant, View root, View btnLogin) {
        this.variant = variant;
        this.root = root;
        this.btnLogin = btnLogin;
    }

    public static LoginRequiredBinding bind(View view) {
        View button = ViewBindings.findChildViewById(view, R.id.btn_login);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btn_login));
        }
        return new LoginRequiredBinding(0, view, button);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
