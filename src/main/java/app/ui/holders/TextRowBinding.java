package app.ui.holders;

import android.view.View;
import android.widget.TextView;

/**
 * View binding of a layout that is a single TextView: a section title
 * (view_merchant_item_header_inner) or a search result (item_search_definition).
 */
public final class TextRowBinding {
    public final TextView root;
    public final TextView textView;
    public final TextView name;

    private TextRowBinding(TextView root) {
        this.root = root;
        this.textView = root;
        this.name = root;
    }

    public static TextRowBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new TextRowBinding((TextView) view);
    }
}
