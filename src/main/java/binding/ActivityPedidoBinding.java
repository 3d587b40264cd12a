/*
 * Plain holder for the checkout wizard's views, with public mutable fields and no constructor,
 * bind() or getRoot(). Every field is null until the activity assigns it, so reads made before
 * that setup get null.
 */
package binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import br.com.ralsano.pedemenuapp.views.custom.MyViewPager;
import headers.ViewToolbarHeaderBinding;

/**
 * View binding of layout activity_pedido (PedidoActivity, the checkout wizard); its fields are set
 * by the activity.
 */
public final class ActivityPedidoBinding {
    public ConstraintLayout rootView;
    public AppBarLayout appBar;
    public MaterialButton avancarButton;
    public MaterialCardView card;
    public TextView totalLabel;
    public MaterialToolbar toolbar;
    /**
     * A nested binding for the toolbar header rather than a single view.
     */
    public ViewToolbarHeaderBinding header;
    public TextView totalText;
    public MyViewPager viewPager;
    public MaterialButton voltarButton;
}
