package app.menu.adapters;

import android.view.View;
import android.widget.TextView;

import app.ui.holders.AppViewHolder;

import wrappers.ViewRef;

public final class StringViewHolder extends AppViewHolder {
    public final ViewRef viewRef;

    public StringViewHolder(View view) {
        super(view, null);
        // The inflated root must be a TextView, or this cast fails.
        this.viewRef = new ViewRef((TextView) view, 19);
    }
}
