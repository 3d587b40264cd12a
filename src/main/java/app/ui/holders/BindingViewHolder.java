package app.ui.holders;

import android.view.View;

import app.viewbinding.BottomSheetBinding;

/**
 * Holder with no click listener that only keeps the bottom sheet binding.
 */
public final class BindingViewHolder extends AppViewHolder {

    public final BottomSheetBinding binding;

    public BindingViewHolder(View view) {
        super(view, null);
        this.binding = BottomSheetBinding.bind(view);
    }
}
