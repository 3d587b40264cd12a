/*
 * Binds an order card row by finding four children under the card root, a text, an image and two
 * more texts, and storing them in an ActiveOrderBinding. Each lookup must succeed before the next
 * is tried, and the first missing one aborts construction with an exception naming that resource.
 * The open listener goes to the base holder, which attaches it as the row's click callback when it
 * is not null.
 */
package app.ui.holders;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;


import app.menu.adapters.OrderOpenListener;

import androidx.viewbinding.ViewBindings;

public final class ImageTextViewHolder extends AppViewHolder {

    public final ActiveOrderBinding binding;

    public ImageTextViewHolder(View view, OrderOpenListener openListener) {
        super(view, openListener);
        // Casting first means a root that is not a card fails before any child lookup runs.
        MaterialCardView materialCardView = (MaterialCardView) view;
        // i follows the lookup in progress so the exception message names the child that was
        // absent.
        int i = 2131362529;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362529);
        if (materialTextView != null) {
            i = 2131362530;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362530);
            if (shapeableImageView != null) {
                i = 2131362531;
                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362531);
                if (materialTextView2 != null) {
                    i = 2131362532;
                    MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362532);
                    if (materialTextView3 != null) {
                        // Built only after all four child views are found.
                        binding = new ActiveOrderBinding(materialCardView, materialTextView, shapeableImageView, materialTextView2, materialTextView3);
                        return;
                    }
                }
            }
        }
        // Only reached after a null lookup; the message carries the resource name of the saved ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
