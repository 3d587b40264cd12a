/*
 * Prepares an order history card row. Six children under the card root, five texts and one image,
 * are looked up by ID in a fixed order and packed with the root into an OrderHistoryCardBinding. A
 * missing child stops construction with an exception naming the first absent resource, so a built
 * holder always has every view. The click callback is handed to the base holder.
 */
package app.ui.holders;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.menu.adapters.ClickActionLambda;

import androidx.viewbinding.ViewBindings;

public final class ProductCardViewHolder extends AppViewHolder {

    public final OrderHistoryCardBinding binding;

    public ProductCardViewHolder(View view, ClickActionLambda clickActionLambda) {
        super(view, clickActionLambda);
        // The root must be a MaterialCardView; this cast runs before any child is searched.
        MaterialCardView materialCardView = (MaterialCardView) view;
        // i always holds the ID currently being searched, so a failed lookup leaves the right ID
        // for the message below.
        int i = 2131362086;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362086);
        if (textView != null) {
            i = 2131362262;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362262);
            if (shapeableImageView != null) {
                i = 2131362486;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362486);
                if (textView2 != null) {
                    i = 2131362681;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362681);
                    if (textView3 != null) {
                        i = 2131362777;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131362777);
                        if (textView4 != null) {
                            i = 2131362828;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131362828);
                            if (textView5 != null) {
                                                                // Only reached when all six finds returned views, so
                                                                // the binding never holds a null child.
                                                                this.binding = new OrderHistoryCardBinding(materialCardView, textView, shapeableImageView, textView2, textView3, textView4, textView5);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the last attempted ID into its resource name for the exception
        // text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
