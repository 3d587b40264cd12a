/*
 * Holds the views of the checkout's delivery step, built through the public constructor from views
 * already found, since there is no inflate. Most slots are typed as plain View, so callers cast to
 * the widget they need, while the login prompt and the error panel come as nested bindings with
 * their own fields.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import e1.LoginRequiredBinding;

/**
 * Binding of the checkout's delivery step (layout bottomsheet_address_selection).
 */
public final class AddressSelectionBinding implements ViewBinding {
    public final FrameLayout root;
    public final View addressChangeButton;
    public final View addressCreateButton;
    public final View contentEnderecos;
    public final View extendedFloatingActionButton;
    public final View buscarNoBalcaoContent;
    /**
     * A nested binding, so callers reach the login prompt's parts through its fields rather than
     * through a View.
     */
    public final LoginRequiredBinding contentLoginRequired;
    public final View contentSemEndereco;
    public final View contentSemEnderecoBuscarBalcao;
    public final View coordinator;
    /**
     * A nested binding for the error panel, reached the same way as contentLoginRequired.
     */
    public final ErrorLayoutBinding errorLayout;
    public final View infoDeliveryText;
    public final View companyAddressText;
    public final View labelAddress;
    public final View lottieAnimationView;
    public final View scrollContent;
    public final View selectAddressRecycler;
    public final View swipeRefresh;
    public final View title;

    /**
     * Takes nineteen arguments in field order, none checked for null, and nothing ties them to one
     * layout, so views passed in the wrong order land in the wrong fields with no error.
     */
    public AddressSelectionBinding(FrameLayout root, View addressChangeButton, View addressCreateButton, View contentEnderecos,
            View extendedFloatingActionButton, View buscarNoBalcaoContent, LoginRequiredBinding contentLoginRequired,
            View contentSemEndereco, View contentSemEnderecoBuscarBalcao, View coordinator, ErrorLayoutBinding errorLayout,
            View infoDeliveryText, View companyAddressText, View labelAddress, View lottieAnimationView, View scrollContent,
            View selectAddressRecycler, View swipeRefresh, View title) {
        this.root = root;
        this.addressChangeButton = addressChangeButton;
        this.addressCreateButton = addressCreateButton;
        this.contentEnderecos = contentEnderecos;
        this.extendedFloatingActionButton = extendedFloatingActionButton;
        this.buscarNoBalcaoContent = buscarNoBalcaoContent;
        this.contentLoginRequired = contentLoginRequired;
        this.contentSemEndereco = contentSemEndereco;
        this.contentSemEnderecoBuscarBalcao = contentSemEnderecoBuscarBalcao;
        this.coordinator = coordinator;
        this.errorLayout = errorLayout;
        this.infoDeliveryText = infoDeliveryText;
        this.companyAddressText = companyAddressText;
        this.labelAddress = labelAddress;
        this.lottieAnimationView = lottieAnimationView;
        this.scrollContent = scrollContent;
        this.selectAddressRecycler = selectAddressRecycler;
        this.swipeRefresh = swipeRefresh;
        this.title = title;
    }

    /**
     * Narrows ViewBinding's getRoot to FrameLayout, so callers can use the root without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
