/*
 * Holds the five views of the active-order card in final public fields that the constructor sets
 * once, so code that fills the card reads them directly.
 */
package app.ui.holders;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the home screen's active-order card (item_pedido_ativo).
 */
public final class ActiveOrderBinding {
    public final MaterialCardView card;
    public final MaterialTextView companyName;
    public final ShapeableImageView companyImage;
    public final MaterialTextView orderNumber;
    public final MaterialTextView status;

    /**
     * Arguments go to fields by position; the three MaterialTextViews share a type, so swapping
     * two still compiles but fills the wrong view.
     */
    public ActiveOrderBinding(MaterialCardView card, MaterialTextView companyName, ShapeableImageView companyImage, MaterialTextView orderNumber, MaterialTextView status) {
        this.card = card;
        this.companyName = companyName;
        this.companyImage = companyImage;
        this.orderNumber = orderNumber;
        this.status = status;
    }
}
