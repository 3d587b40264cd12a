/*
 * Carries the views of the rating screen: the company's logo and name, a card with the star rating
 * and comment fields and the submit button, the store's reply block, the progress bar and a nested
 * error view binding. The public constructor only stores the eighteen references it is given and
 * finds nothing itself. The caller must look up each view and pass it in the constructor's order.
 * The root is kept private and returned by getRoot().
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import databinding.ErrorLayoutBinding;

/**
 * View binding of layout activity_submit_rating (SubmitRatingActivity): the company, the rating and
 * comment form with its submit button, the store's reply, the progress and the error view.
 */
public final class SubmitRatingBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final ShapeableImageView logo;
    /**
     * A nested binding for the error view; its own views are reached through its fields.
     */
    @NonNull public final ErrorLayoutBinding errorLayout;
    @NonNull public final MaterialCardView contentCard;
    @NonNull public final TextInputEditText commentInput;
    /**
     * A TextInputLayout, the kind of view that carries error text for a field. The typed comment
     * itself is read from commentInput.
     */
    @NonNull public final TextInputLayout inputCommentary;
    @NonNull public final LinearLayout secondLayout;
    @NonNull public final ConstraintLayout constraintLayout;
    @NonNull public final LinearProgressIndicator progressIndicator;
    @NonNull public final RatingBar ratingBar;
    /**
     * A TextInputLayout, not a RatingBar. Code that reads the chosen stars must use ratingBar
     * instead.
     */
    @NonNull public final TextInputLayout ratingBarLayout;
    /**
     * Container for the store's reply. The three response TextViews follow it in the constructor.
     */
    @NonNull public final LinearLayout responseLayout;
    @NonNull public final TextView responseOwner;
    @NonNull public final TextView responseText;
    @NonNull public final TextView responseDate;
    @NonNull public final MaterialButton submitButton;
    @NonNull public final TextView companyName;

    /**
     * Parameters come in field order, and many neighbours share a type: three LinearLayouts, two
     * TextInputLayouts and three TextViews in a row for the reply. A swap therefore compiles and
     * shows only at run time, as text in the wrong view.
     */
    public SubmitRatingBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout contentLayout,
            @NonNull ShapeableImageView logo,
            @NonNull ErrorLayoutBinding errorLayout,
            @NonNull MaterialCardView contentCard,
            @NonNull TextInputEditText commentInput,
            @NonNull TextInputLayout inputCommentary,
            @NonNull LinearLayout secondLayout,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull LinearProgressIndicator progressIndicator,
            @NonNull RatingBar ratingBar,
            @NonNull TextInputLayout ratingBarLayout,
            @NonNull LinearLayout responseLayout,
            @NonNull TextView responseOwner,
            @NonNull TextView responseText,
            @NonNull TextView responseDate,
            @NonNull MaterialButton submitButton,
            @NonNull TextView companyName) {
        // Stores references only; no view is read or changed here, so building the binding has no
        // visible effect on the screen.
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.logo = logo;
        this.errorLayout = errorLayout;
        this.contentCard = contentCard;
        this.commentInput = commentInput;
        this.inputCommentary = inputCommentary;
        this.secondLayout = secondLayout;
        this.constraintLayout = constraintLayout;
        this.progressIndicator = progressIndicator;
        this.ratingBar = ratingBar;
        this.ratingBarLayout = ratingBarLayout;
        this.responseLayout = responseLayout;
        this.responseOwner = responseOwner;
        this.responseText = responseText;
        this.responseDate = responseDate;
        this.submitButton = submitButton;
        this.companyName = companyName;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // The RelativeLayout root, kept private so callers reach it only through getRoot().
        return rootView;
    }
}
