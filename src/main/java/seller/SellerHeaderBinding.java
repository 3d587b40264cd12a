package seller;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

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
        int[] ids = {R.id.logo, R.id.seller_name, R.id.sold_by_label};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            }
        }
        return new SellerHeaderBinding(rootView, ViewBindings.findChildViewById(rootView, R.id.logo),
                ViewBindings.findChildViewById(rootView, R.id.seller_name), ViewBindings.findChildViewById(rootView, R.id.sold_by_label));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
