/*
 * Holds the rating summary's root and its three child views as passed in by the caller; unlike
 * SellerHeaderBinding, it does not implement ViewBinding and does no lookup of its own.
 */
package viewbinding;

import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * View binding of a store's rating summary (item_avaliacao_resumo).
 */
public final class RatingBinding {
    public final LinearLayout root;
    public final TextView countText;
    public final RatingBar ratingBar;
    public final TextView averageText;

    public RatingBinding(LinearLayout root, TextView countText, RatingBar ratingBar, TextView averageText) {
        this.root = root;
        this.countText = countText;
        this.ratingBar = ratingBar;
        this.averageText = averageText;
    }
}
