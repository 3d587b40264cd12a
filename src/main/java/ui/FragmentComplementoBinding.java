package ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a complement step of the add-to-cart pager (layout fragment_complemento): the list
 * area with its error text and progress, the items, the title and the min/max label.
 */
public final class FragmentComplementoBinding implements ViewBinding {
    public final LinearLayout root;
    public final View container;
    public final View erroView;
    public final View progress;
    public final View contentView;
    public final View label;
    public final View minMaxLabel;
    public final int variant;

    public FragmentComplementoBinding(LinearLayout root, View container, View erroView, View progress, View contentView, View label, View minMaxLabel, int variant) {
        this.root = root;
        this.container = container;
        this.erroView = erroView;
        this.progress = progress;
        this.contentView = contentView;
        this.label = label;
        this.minMaxLabel = minMaxLabel;
        this.variant = variant;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
