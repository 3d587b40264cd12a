/*
 * Looks up the order header's logo, company name and order number by id under a given root and
 * keeps them. The order screens can then fill the header without repeated lookups. bind() is the
 * only way to build it, and the root may be any View rather than a fixed layout type.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.databinding.RequiredViews;

import br.com.ralsano.pedemenuapp.R;

/**
 * View binding of layout view_order_header, the order screens' header: the company's logo and name
 * and the order number.
 */
public final class ViewOrderHeaderBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final ShapeableImageView logo;
    @NonNull public final TextView name;
    @NonNull public final TextView number;

    private ViewOrderHeaderBinding(@NonNull View rootView, @NonNull ShapeableImageView logo, @NonNull TextView name,
            @NonNull TextView number) {
        this.rootView = rootView;
        this.logo = logo;
        this.name = name;
        this.number = number;
    }

    @NonNull
    public static ViewOrderHeaderBinding bind(@NonNull View rootView) {
        // Each lookup goes through RequiredViews.find, so what happens on a missing id is decided
        // there, not in this class.
        return new ViewOrderHeaderBinding(rootView, RequiredViews.find(rootView, R.id.order_header_logo),
                RequiredViews.find(rootView, R.id.order_header_name),
                RequiredViews.find(rootView, R.id.order_header_number));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
