/*
 * Binds the summary row at the top of the review list from a CompanyListItem's company. It shows
 * the average rating in a RatingBar and as text, plus the number of ratings. The constructor
 * resolves the three required child views into a RatingBinding and fails at once, naming the
 * missing view's resource, if any of them is absent.
 */
package app.menu.adapters;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.util.CardUtils;
import viewbinding.RatingBinding;
import androidx.viewbinding.ViewBindings;

public final class RatingViewHolder extends BaseReviewViewHolder {
    public final RatingBinding binding;

    public RatingViewHolder(View itemView) {
        super(itemView, null);

        // Look up each required child; the last id tried names the missing view
        int missingId = 2131362558;
        TextView countView = (TextView) ViewBindings.findChildViewById(itemView, 2131362558);
        if (countView != null) {
            missingId = 2131362567;
            RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(itemView, 2131362567);
            if (ratingBar != null) {
                missingId = 2131362573;
                TextView averageView = (TextView) ViewBindings.findChildViewById(itemView, 2131362573);
                if (averageView != null) {
                    // Reached only when all three children were found.
                    this.binding = new RatingBinding((LinearLayout) itemView, countView, ratingBar, averageView);
                    return;
                }
            }
        }
        // Example: if the rating bar is missing, missingId still holds its id, so the message
        // carries that view's resource name.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bind(Object item) {
        // Any other item throws ClassCastException; ReviewAdapter gives this holder only position
        // 0, which setReviews fills with the company item.
        CompanyListItem companyItem = (CompanyListItem) (ReviewListItemBase) item;

        ((RatingBar) binding.ratingBar).setRating(companyItem.company.getAvgRating() != null ? companyItem.company.getAvgRating().floatValue() : 0.0F);
        ((TextView) binding.averageText).setText(CardUtils.formatDecimal(1,
                companyItem.company.getAvgRating() != null ? companyItem.company.getAvgRating().floatValue() : 0.0));

        String countString;
        // Example: zero ratings use the fixed string and three ratings use the plural form for 3.
        // A null count skips this branch and gets the plural form for 0.
        if (companyItem.company.getNumRatings() != null && companyItem.company.getNumRatings() == 0) {
            countString = getContext().getString(2131952121);
        } else {
            Resources resources = getContext().getResources();
            countString = resources.getQuantityString(
                    2131820545,
                    companyItem.company.getNumRatings() != null ? companyItem.company.getNumRatings() : 0
            );
        }

        // The chosen string is formatted with the same 0 fallback used to pick the
        // plural.
        Intrinsics.checkNotNullExpressionValue(countString, "if (item.empresa.numRati…       ?: 0\n            )");
        ((TextView) binding.countText).setText(String.format(countString,
                companyItem.company.getNumRatings() != null ? companyItem.company.getNumRatings() : 0));
    }
}
