package binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.databinding.RequiredViews;

/**
 * Binding of a layout made of a root and one child view (a text, a list or an input). bind() takes the
 * child with id android.R.id.text1.
 */
public final class TextItemBinding implements ViewBinding {
    public final int variant;
    public final View root;
    public final View child;

    public TextItemBinding(int variant, View root, View child) {
        this.variant = variant;
        this.root = root;
        this.child = child;
    }

    public static TextItemBinding bind(View view) {
        return new TextItemBinding(0, view, RequiredViews.find(view, android.R.id.text1));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
