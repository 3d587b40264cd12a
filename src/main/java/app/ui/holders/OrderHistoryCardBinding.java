/*
 * Keeps the seven views of an order-history card in final public fields set once by the
 * constructor.
 */
package app.ui.holders;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of an order-history card (item_pedido_historico).
 */
public final class OrderHistoryCardBinding {
    public final MaterialCardView card;
    public final TextView date;
    public final ShapeableImageView logo;
    public final TextView number;
    public final TextView status;
    public final TextView companyName;
    public final TextView total;

    /**
     * The five TextViews come as date, number, status, company name, total, with the logo between
     * date and number. Swapped texts still compile but fill the wrong field.
     */
    public OrderHistoryCardBinding(MaterialCardView card, TextView date, ShapeableImageView logo, TextView number, TextView status, TextView companyName, TextView total) {
        this.card = card;
        this.date = date;
        this.logo = logo;
        this.number = number;
        this.status = status;
        this.companyName = companyName;
        this.total = total;
    }
}
