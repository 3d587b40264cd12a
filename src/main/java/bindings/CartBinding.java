package bindings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the checkout's cart step (layout fragment_cart_resumo): the list is the root.
 */
public final class CartBinding implements ViewBinding {
    public final RecyclerView root;
    public final View resumoList;
    public final int variant;

    public CartBinding(RecyclerView root, int variant) {
        this.root = root;
        this.resumoList = root;
        this.variant = variant;
    }

    @Override
    public RecyclerView getRoot() {
        return root;
    }
}
