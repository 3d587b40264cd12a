package app.ui.holders;

import android.view.View;

import layouts.TagViewBinding;

/**
 * Holder with no click listener that only keeps the tag badge binding.
 */
public final class BindingViewHolder extends AppViewHolder {

    public final TagViewBinding binding;

    public BindingViewHolder(View view) {
        super(view, null);
        this.binding = TagViewBinding.bind(view);
    }
}
