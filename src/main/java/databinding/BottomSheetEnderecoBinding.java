/*
 * Inflates bottom_sheet_endereco and finds its two option views, for a caller that places the root
 * in the sheet and sets a listener on each option.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.databinding.RequiredViews;

import br.com.ralsano.pedemenuapp.R;

/**
 * Binding of the saved-address bottom sheet (layout bottom_sheet_endereco): edit, then delete.
 */
public final class BottomSheetEnderecoBinding implements ViewBinding {
    public final View root;
    public final View firstOption;
    public final View secondOption;

    public BottomSheetEnderecoBinding(View root, View firstOption, View secondOption) {
        this.root = root;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    public static BottomSheetEnderecoBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root carries no layout params until it is attached;
        // unlike the other inflate methods here, the root stays a plain View with no cast.
        View view = inflater.inflate(R.layout.bottom_sheet_endereco, null, false);
        return new BottomSheetEnderecoBinding(view, RequiredViews.find(view, R.id.first_option), RequiredViews.find(view, R.id.second_option));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
