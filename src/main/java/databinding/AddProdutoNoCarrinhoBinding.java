/*
 * Plain holder for views that are already found: there is no inflate or bind method, so whoever
 * inflates activity_add_produto_no_carrinho must look up all twelve children and pass them in. The
 * field types match what BaseCarrinhoActivity asks its subclasses for, a MyViewPager from
 * getViewPager and MaterialButtons from getConfirmButton and getSecondaryButton, so a subclass can
 * return these fields as they are.
 */
package databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import br.com.ralsano.pedemenuapp.views.custom.MyViewPager;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;
import seller.SellerHeaderBinding;

/**
 * View binding of layout activity_add_produto_no_carrinho (AddProdutoNoCarrinhoActivity): the
 * product header, the pager of steps with its indicator, the item total and the two buttons.
 */
public final class AddProdutoNoCarrinhoBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final MaterialButton secondaryButton;
    @NonNull public final TextView description;
    @NonNull public final ShapeableImageView bannerImage;
    @NonNull public final TextView name;
    @NonNull public final CircularProgressIndicator loadingView;
    @NonNull public final ScrollingPagerIndicator pagerIndicator;
    @NonNull public final MaterialToolbar toolbar;
    /**
     * A nested binding rather than a View; the seller header's own views are reached through its
     * fields.
     */
    @NonNull public final SellerHeaderBinding seller;
    @NonNull public final TextView textoTotal;
    @NonNull public final TextView price;
    /**
     * When this pager is the one getViewPager returns, its currentItem picks the step that the
     * confirm button validates.
     */
    @NonNull public final MyViewPager viewPager;
    @NonNull public final MaterialButton confirmButton;

    public AddProdutoNoCarrinhoBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton secondaryButton,
            @NonNull TextView description, @NonNull ShapeableImageView bannerImage, @NonNull TextView name,
            @NonNull CircularProgressIndicator loadingView, @NonNull ScrollingPagerIndicator pagerIndicator,
            @NonNull MaterialToolbar toolbar, @NonNull SellerHeaderBinding seller, @NonNull TextView textoTotal,
            @NonNull TextView price, @NonNull MyViewPager viewPager, @NonNull MaterialButton confirmButton) {
        this.rootView = rootView;
        this.secondaryButton = secondaryButton;
        this.description = description;
        this.bannerImage = bannerImage;
        this.name = name;
        this.loadingView = loadingView;
        this.pagerIndicator = pagerIndicator;
        this.toolbar = toolbar;
        this.seller = seller;
        this.textoTotal = textoTotal;
        this.price = price;
        this.viewPager = viewPager;
        this.confirmButton = confirmButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
