package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import br.com.ralsano.pedemenuapp.R;

/**
 * A binding shared by several small layouts: the root and up to four views, with the layout's variant
 * (2 = the welcome screen: two buttons, the pager indicator and the pager; 0 = an included error view
 * with its retry button, from {@link #bind}).
 */
public final class ErrorLayoutBinding implements ViewBinding {
    public final View root;
    public final View firstButton;
    public final View secondButton;
    public final View secondaryView;
    public final View primaryView;
    public final int variant;

    public ErrorLayoutBinding(View root, View firstButton, View secondButton, View secondaryView, View primaryView, int variant) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.secondaryView = secondaryView;
        this.primaryView = primaryView;
        this.variant = variant;
    }

    /** An included error view (layout view_erro_pedido): the root and its retry button. */
    public static ErrorLayoutBinding bind(View view) {
        return new ErrorLayoutBinding(view, view.findViewById(R.id.error_first_button), null, null, null, 0);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
