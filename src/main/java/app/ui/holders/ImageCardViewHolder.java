package app.ui.holders;

import android.widget.ImageView;

import app.binding.ActivityPedidosBinding;

import com.google.android.material.card.MaterialCardView;

import H.l_2;

import app.menu.adapters.ItemClickHandler;

/**
 * Card holder bound through ActivityPedidosBinding whose icon can be swapped after creation.
 */
public final class ImageCardViewHolder extends AppViewHolder {

    public final ActivityPedidosBinding binding;

    public ImageCardViewHolder(MaterialCardView materialCardView, ItemClickHandler itemClickHandler) {
        super(materialCardView, itemClickHandler);
        binding = ActivityPedidosBinding.bind(materialCardView);
    }

    /**
     * resid must name a drawable resource; it is resolved against the item view's context.
     */
    public final void setIconResource(int resid) {
        ImageView imageView = (ImageView) binding.image;
        imageView.setImageDrawable(l_2.getDrawable(itemView.getContext(), resid));
    }

}
