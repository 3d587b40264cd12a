/*
 * Gives the checkout header's title, logo and company name as fields. The constructor is private,
 * so bind is the only way to build one. bind takes the header's root, looks up the three ids
 * beneath it through RequiredViews.find, and keeps the root for getRoot.
 */
package headers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.databinding.RequiredViews;

import br.com.ralsano.pedemenuapp.R;

/**
 * View binding of layout view_toolbar_header, the checkout's header: the step title and the
 * company's logo and name.
 */
public final class ViewToolbarHeaderBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TextView title;
    @NonNull public final ShapeableImageView logo;
    @NonNull public final TextView companyName;

    private ViewToolbarHeaderBinding(@NonNull View rootView, @NonNull TextView title, @NonNull ShapeableImageView logo,
            @NonNull TextView companyName) {
        this.rootView = rootView;
        this.title = title;
        this.logo = logo;
        this.companyName = companyName;
    }

    @NonNull
    public static ViewToolbarHeaderBinding bind(@NonNull View rootView) {
        return new ViewToolbarHeaderBinding(rootView, RequiredViews.find(rootView, R.id.header_title),
                RequiredViews.find(rootView, R.id.header_logo),
                RequiredViews.find(rootView, R.id.header_company_name));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
