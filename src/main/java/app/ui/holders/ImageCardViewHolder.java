/*
 * Creation registers the click handler through the base holder and binds the card once.
 * setIconResource then redraws only the image view and leaves the other bound views untouched.
 */
package app.ui.holders;

import android.widget.ImageView;


import com.google.android.material.card.MaterialCardView;

import androidx.core.content.ContextCompat;

import app.menu.adapters.ItemClickHandler;

/**
 * Card holder bound through PaymentCardBinding whose icon can be swapped after creation.
 */
public final class ImageCardViewHolder extends AppViewHolder {

    public final PaymentCardBinding binding;

    public ImageCardViewHolder(MaterialCardView materialCardView, ItemClickHandler itemClickHandler) {
        super(materialCardView, itemClickHandler);
        binding = PaymentCardBinding.bind(materialCardView);
    }

    /**
     * The drawable is resolved against the row's own context through ContextCompat on every call,
     * so resid must name a drawable resource.
     */
    public final void setIconResource(int resid) {
        ImageView imageView = (ImageView) binding.image;
        imageView.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), resid));
    }

}
