package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import br.com.ralsano.pedemenuapp.R;

/**
 * View binding of layout view_order_header, the order screens' header: the company's logo and name
 * and the order number.
 */
public final class MaskBuilder implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final ShapeableImageView logo;
    @NonNull public final TextView name;
    @NonNull public final TextView number;

    private MaskBuilder(@NonNull View rootView, @NonNull ShapeableImageView logo, @NonNull TextView name,
            @NonNull TextView number) {
        this.rootView = rootView;
        this.logo = logo;
        this.name = name;
        this.number = number;
    }

    @NonNull
    public static MaskBuilder bind(@NonNull View rootView) {
        for (int id : new int[] {R.id.order_header_logo, R.id.order_header_name, R.id.order_header_number}) {
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            }
        }
        return new MaskBuilder(rootView, ViewBindings.findChildViewById(rootView, R.id.order_header_logo),
                ViewBindings.findChildViewById(rootView, R.id.order_header_name),
                ViewBindings.findChildViewById(rootView, R.id.order_header_number));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
