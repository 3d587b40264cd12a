/*
 * Base for the list holders here: the constructor attaches an optional click callback to the row,
 * bind is an empty hook for subclasses, and getContext reads the row view's context.
 */
package app.ui.holders;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function2;

public abstract class AppViewHolder extends RecyclerView.ViewHolder {

    public AppViewHolder(View view, Function2 itemClickListener) {
        super(view);

        // A null callback leaves the row with no click listener at all.
        if (itemClickListener != null) {
            view.setOnClickListener(new ActionClickListener(0, this, itemClickListener));
        }
    }

    public void bind(Object obj) {
    }

    public final Context getContext() {
        Context context = itemView.getContext();
        return context;
    }
}
