/*
 * Passes the view and optional click callback straight to the shared base, adding no behaviour.
 */
package app.ui.holders;

import android.view.View;

import kotlin.jvm.functions.Function2;

public abstract class BaseViewHolder extends AppViewHolder {

    public BaseViewHolder(View view, Function2 itemClickListener) {
        super(view, itemClickListener);
    }
}
