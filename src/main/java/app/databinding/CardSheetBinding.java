/*
 * Holds the saved-card sheet's root and its two action views. inflate builds it from the layout,
 * and getRoot hands the root to whatever shows the sheet.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import br.com.ralsano.pedemenuapp.R;

/**
 * Binding of the saved-card bottom sheet (layout bottom_sheet_card): delete, then edit the
 * description.
 */
public final class CardSheetBinding implements ViewBinding {
    public final View root;
    public final View firstAction;
    public final View secondAction;

    public CardSheetBinding(View root, View firstAction, View secondAction) {
        this.root = root;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller attaches the root. Each action
     * lookup throws a NullPointerException naming the resource when the layout lacks that view.
     */
    public static CardSheetBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.bottom_sheet_card, null, false);
        return new CardSheetBinding(view, RequiredViews.find(view, R.id.first_action), RequiredViews.find(view, R.id.second_action));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
