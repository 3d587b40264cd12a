package support;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a price row of the item summary (layout item_resumo_valor): the description and the
 * value.
 */
public final class ItemResumoValorBinding implements ViewBinding {
    public final LinearLayout root;
    public final View titleView;
    public final View valueView;
    public final int variant;
    public final int flags;

    public ItemResumoValorBinding(LinearLayout root, View titleView, View valueView, int variant, int flags) {
        this.root = root;
        this.titleView = titleView;
        this.valueView = valueView;
        this.variant = variant;
        this.flags = flags;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
