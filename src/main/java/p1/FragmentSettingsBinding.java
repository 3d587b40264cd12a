package p1;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_settings, the payment page of the coupons screen: the chosen coupon's name,
 * cashback and value, and the terms link.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    public final ScrollView root;
    public final TextView btnLogin;
    public final TextView textNome;
    public final TextView textCashback;
    public final TextView textValor;

    public FragmentSettingsBinding(ScrollView root, TextView btnLogin, TextView textNome, TextView textCashback, TextView textValor) {
        this.root = root;
        this.btnLogin = btnLogin;
        this.textNome = textNome;
        this.textCashback = textCashback;
        this.textValor = textValor;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
