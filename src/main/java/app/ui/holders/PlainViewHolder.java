/*
 * A concrete holder with only base behaviour: the optional click callback and the default empty
 * bind.
 */
package app.ui.holders;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class PlainViewHolder extends AppViewHolder {

    public PlainViewHolder(View view, Function2 itemClickListener) {
        super(view, itemClickListener);
    }
}
