package app.ui.holders;

import android.view.View;
import android.widget.LinearLayout;

/**
 * View binding of a complement option row with a check box (item_complemento_check: check box,
 * price) or a radio button (item_complemento_radio: price, radio button), in that order.
 */
public final class ComplementOptionBinding {
    public final LinearLayout root;
    public final View firstView;
    public final View secondView;

    public ComplementOptionBinding(LinearLayout root, View firstView, View secondView) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
    }
}
