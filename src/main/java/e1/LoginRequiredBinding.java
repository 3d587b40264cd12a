/*
 * Holds the block's root and its login button, for callers that show the block or react to that
 * button.
 */
package e1;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.databinding.RequiredViews;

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

    /**
     * bind always sets variant to 0 and gets the button from RequiredViews.find with the btn_login
     * id, looked up under the given view.
     */
    public static LoginRequiredBinding bind(View view) {
        return new LoginRequiredBinding(0, view, RequiredViews.find(view, R.id.btn_login));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
