/*
 * Holds the views of one pay-on-delivery row so callers reach them by field instead of looking
 * them up each time. bind() casts the row root to a MaterialCardView and finds the description,
 * fee, icon and animation children by id, and the private constructor stores them. If a child id
 * is absent, ViewBindings.findChildViewById returns null, so that field is null rather than bind()
 * failing.
 */
package app.ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import br.com.ralsano.pedemenuapp.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of the pay-on-delivery row (item_pagamento_entrega).
 */
public final class PaymentMethodBinding {
    public final MaterialCardView root;
    public final TextView descriptionText;
    public final TextView feeText;
    public final ImageView iconImage;
    /**
     * Filled from the child with id pagamento_check.
     */
    public final LottieAnimationView animation;
    /**
     * Not a separate view but another name for feeText, so text set through either name changes
     * the same TextView.
     */
    public final TextView detailText;

    private PaymentMethodBinding(MaterialCardView root, TextView descriptionText, TextView feeText, ImageView iconImage, LottieAnimationView animation) {
        this.root = root;
        this.descriptionText = descriptionText;
        this.feeText = feeText;
        this.iconImage = iconImage;
        this.animation = animation;
        // The fee line is the text that bindPrice fills.
        this.detailText = feeText;
    }

    public MaterialCardView getRoot() {
        return root;
    }

    public static PaymentMethodBinding bind(View view) {
        // The cast throws ClassCastException if the root is not a MaterialCardView. The ids are
        // passed in the constructor's order: description, fee, icon, animation.
        return new PaymentMethodBinding((MaterialCardView) view,
                ViewBindings.findChildViewById(view, R.id.pagamento_descricao),
                ViewBindings.findChildViewById(view, R.id.pagamento_taxa),
                ViewBindings.findChildViewById(view, R.id.pagamento_icone),
                ViewBindings.findChildViewById(view, R.id.pagamento_check));
    }
}
