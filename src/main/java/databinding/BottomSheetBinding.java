package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralsano.pedemenuapp.R;

/**
 * Binding of the saved-address bottom sheet (layout bottom_sheet_endereco): edit, then delete.
 */
public final class BottomSheetBinding implements ViewBinding {
    public final View root;
    public final View firstOption;
    public final View secondOption;

    public BottomSheetBinding(View root, View firstOption, View secondOption) {
        this.root = root;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    public static BottomSheetBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.bottom_sheet_endereco, null, false);
        int id = R.id.first_option;
        View firstOption = ViewBindings.findChildViewById(view, id);
        if (firstOption != null) {
            id = R.id.second_option;
            View secondOption = ViewBindings.findChildViewById(view, id);
            if (secondOption != null) {
                return new BottomSheetBinding(view, firstOption, secondOption);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
