/*
 * Adds nothing to the shared base; card holders pass their view and optional click callback
 * straight through.
 */
package app.ui.holders;

import android.view.View;

import kotlin.jvm.functions.Function2;

public abstract class BaseCardViewHolder extends AppViewHolder {

    public BaseCardViewHolder(View view, Function2 itemClickListener) {
        super(view, itemClickListener);
    }
}
