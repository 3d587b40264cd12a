/*
 * Keeps the views of one order line in final public fields set once by the constructor: the card,
 * the complementsContainer layout and five texts.
 */
package app.ui.holders;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of one order line (item_pedido_produto).
 */
public final class OrderItemBinding {
    public final MaterialCardView root;
    public final LinearLayout complementsContainer;
    public final TextView quantityView;
    public final TextView titleView;
    public final TextView titleObservation;
    public final TextView titleComplements;
    public final TextView totalValueView;

    /**
     * The five TextViews are taken as quantity, title, observation title, complements title, then
     * total value. Only this order decides which text lands in which field.
     */
    public OrderItemBinding(MaterialCardView root, LinearLayout complementsContainer, TextView quantityView, TextView titleView, TextView titleObservation, TextView titleComplements, TextView totalValueView) {
        this.root = root;
        this.complementsContainer = complementsContainer;
        this.quantityView = quantityView;
        this.titleView = titleView;
        this.titleObservation = titleObservation;
        this.titleComplements = titleComplements;
        this.totalValueView = totalValueView;
    }
}
