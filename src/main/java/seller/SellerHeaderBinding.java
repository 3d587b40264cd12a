/*
 * Finds the header's three views once in bind and keeps them with the root, so callers reach them
 * as fields. The constructor is private, so bind is the only way to get an instance.
 */
package seller;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.databinding.RequiredViews;

import br.com.ralsano.pedemenuapp.R;

/**
 * View binding of layout view_seller_header: the seller's logo, name and "sold by" label.
 */
public final class SellerHeaderBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final ShapeableImageView logo;
    @NonNull public final TextView sellerName;
    @NonNull public final TextView soldByLabel;

    private SellerHeaderBinding(@NonNull View rootView, @NonNull ShapeableImageView logo,
            @NonNull TextView sellerName, @NonNull TextView soldByLabel) {
        this.rootView = rootView;
        this.logo = logo;
        this.sellerName = sellerName;
        this.soldByLabel = soldByLabel;
    }

    @NonNull
    public static SellerHeaderBinding bind(@NonNull View rootView) {
        // Each view is looked up by its id under rootView through RequiredViews.find, and its type
        // comes from the matching constructor parameter.
        return new SellerHeaderBinding(rootView, RequiredViews.find(rootView, R.id.logo),
                RequiredViews.find(rootView, R.id.seller_name), RequiredViews.find(rootView, R.id.sold_by_label));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
