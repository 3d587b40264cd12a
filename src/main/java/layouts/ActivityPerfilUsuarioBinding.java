/*
 * Holds the profile screen's views as typed fields, so the activity reaches them directly. The
 * constructor only copies its twenty arguments into final fields of the same names. It finds
 * nothing and checks nothing, so a null passed in stays null. getRoot returns the root as a
 * CoordinatorLayout.
 */
package layouts;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of PerfilUsuarioActivity's layout (activity_perfil_usuario), with the views the screen
 * reads; PerfilUsuarioActivity looks them up itself.
 */
public final class ActivityPerfilUsuarioBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ImageView birthDateVerified;
    public final MaterialButton buttonCadastro;
    public final MaterialCardView cadastroLayout;
    /**
     * The logout and save controls are LinearLayouts, not buttons. Clicks on them reach whatever
     * listener the caller sets on the layout itself.
     */
    public final LinearLayout logoutButton;
    public final LinearLayout saveButton;
    /**
     * contentLayout and loadingLayout are separate views, and this class shows or hides neither;
     * the caller decides which one is visible.
     */
    public final ScrollView contentLayout;
    public final ShimmerFrameLayout loadingLayout;
    public final TextView versionText;
    public final TextView pendingBanner;
    public final TextView cpfText;
    public final TextView cadastroText;
    public final TextView nascimentoText;
    public final TextView emailText;
    public final TextView nomeText;
    public final TextView pedidosText;
    public final TextView saldoText;
    public final TextView telefoneText;
    public final ImageView userPhoneVerified;
    /**
     * avatar is a ShapeableImageView, so its outline comes from the view's shape appearance, not
     * from anything done in this class.
     */
    public final ShapeableImageView avatar;

    /**
     * Ten TextView parameters come one after another, so two swapped texts still compile. Pass
     * them in exactly this order, which matches the fields.
     */
    public ActivityPerfilUsuarioBinding(CoordinatorLayout root, ImageView birthDateVerified, MaterialButton buttonCadastro,
            MaterialCardView cadastroLayout, LinearLayout logoutButton, LinearLayout saveButton, ScrollView contentLayout,
            ShimmerFrameLayout loadingLayout, TextView versionText, TextView pendingBanner, TextView cpfText,
            TextView cadastroText, TextView nascimentoText, TextView emailText, TextView nomeText, TextView pedidosText,
            TextView saldoText, TextView telefoneText, ImageView userPhoneVerified, ShapeableImageView avatar) {
        this.root = root;
        this.birthDateVerified = birthDateVerified;
        this.buttonCadastro = buttonCadastro;
        this.cadastroLayout = cadastroLayout;
        this.logoutButton = logoutButton;
        this.saveButton = saveButton;
        this.contentLayout = contentLayout;
        this.loadingLayout = loadingLayout;
        this.versionText = versionText;
        this.pendingBanner = pendingBanner;
        this.cpfText = cpfText;
        this.cadastroText = cadastroText;
        this.nascimentoText = nascimentoText;
        this.emailText = emailText;
        this.nomeText = nomeText;
        this.pedidosText = pedidosText;
        this.saldoText = saldoText;
        this.telefoneText = telefoneText;
        this.userPhoneVerified = userPhoneVerified;
        this.avatar = avatar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
