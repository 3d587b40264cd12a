/*
 * Wraps an inflated online-payment row. bind finds the animation, label, two texts and the icon by
 * id under the card and keeps them in final fields.
 */
package app.ui.holders;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import br.com.ralsano.pedemenuapp.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the online payment row, a saved card or Pix (item_pagamento_online).
 */
public final class PaymentCardBinding {
    public final MaterialCardView root;
    public final LottieAnimationView primary;
    public final MaterialTextView statusLabel;
    public final MaterialTextView secondary;
    public final MaterialTextView tertiary;
    public final ImageView image;

    /**
     * Private, so bind is the only way to build one.
     */
    private PaymentCardBinding(MaterialCardView root, LottieAnimationView primary, MaterialTextView statusLabel, MaterialTextView secondary, MaterialTextView tertiary, ImageView image) {
        this.root = root;
        this.primary = primary;
        this.statusLabel = statusLabel;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.image = image;
    }

    /**
     * The root must be a MaterialCardView or the cast throws. A child id missing from the layout
     * leaves a null field, not an exception. Each view found must match its field type, or a
     * ClassCastException follows: pagamento_check a LottieAnimationView, label_pix, text_card_desc
     * and text_card_number MaterialTextViews, and pagamento_icone an ImageView.
     */
    public static PaymentCardBinding bind(View view) {
        return new PaymentCardBinding((MaterialCardView) view,
                ViewBindings.findChildViewById(view, R.id.pagamento_check),
                ViewBindings.findChildViewById(view, R.id.label_pix),
                ViewBindings.findChildViewById(view, R.id.text_card_desc),
                ViewBindings.findChildViewById(view, R.id.text_card_number),
                ViewBindings.findChildViewById(view, R.id.pagamento_icone));
    }
}
