package app.viewbinding;

import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of a favourite store's logo tile (item_empresa_favorita).
 */
public final class ImageBinding {
    public final MaterialCardView root;
    public final ImageView image;

    public ImageBinding(MaterialCardView root, ImageView image) {
        this.root = root;
        this.image = image;
    }
}
