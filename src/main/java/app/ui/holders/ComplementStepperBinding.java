/*
 * Keeps the seven views of a complement quantity row in final public fields set once by the
 * constructor.
 */
package app.ui.holders;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of a complement row with a quantity stepper (item_complemento_quantidade).
 */
public final class ComplementStepperBinding {
    public final LinearLayout root;
    public final ImageButton decreaseButton;
    public final ImageButton increaseButton;
    public final TextView priceView;
    public final TextView quantityView;
    public final TextView nameView;
    public final LinearLayout itemLayout;

    /**
     * Several parameters share a type, so order matters: decrease then increase for the buttons,
     * and price, quantity, then name for the texts. Swapped arguments still compile but fill the
     * wrong view.
     */
    public ComplementStepperBinding(LinearLayout root, ImageButton decreaseButton, ImageButton increaseButton, TextView priceView, TextView quantityView, TextView nameView, LinearLayout itemLayout) {
        this.root = root;
        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
        this.priceView = priceView;
        this.quantityView = quantityView;
        this.nameView = nameView;
        this.itemLayout = itemLayout;
    }
}
