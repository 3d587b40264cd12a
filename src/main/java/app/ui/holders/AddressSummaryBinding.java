/*
 * Keeps the checkout delivery-option card's five views in final public fields set once by the
 * constructor. getRoot returns the same card that root holds.
 */
package app.ui.holders;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the checkout delivery-option card (view_animated_address_summary).
 */
public final class AddressSummaryBinding {
    public final MaterialCardView root;
    public final LottieAnimationView animationView;
    public final MaterialTextView addressLine;
    public final MaterialTextView addressDetails;
    public final MaterialTextView messageText;

    /**
     * The card, its animation and three texts arrive already looked up. Nothing here checks them
     * for null, so a null argument shows up only when a field is used.
     */
    public AddressSummaryBinding(MaterialCardView root, LottieAnimationView animationView, MaterialTextView addressLine, MaterialTextView addressDetails, MaterialTextView messageText) {
        this.root = root;
        this.animationView = animationView;
        this.addressLine = addressLine;
        this.addressDetails = addressDetails;
        this.messageText = messageText;
    }

    public MaterialCardView getRoot() {
        return root;
    }
}
