/*
 * Holds the row view as a TextView; construction throws ClassCastException for any other view
 * type.
 */
package app.menu.adapters;

import android.view.View;
import android.widget.TextView;

import app.ui.holders.AppViewHolder;

public final class StringViewHolder extends AppViewHolder {
    public final TextView viewRef;

    public StringViewHolder(View view) {
        super(view, null);
        this.viewRef = (TextView) view;
    }
}
