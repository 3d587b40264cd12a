/*
 * Holds one opening-hours row. On construction it resolves five child views by id into an
 * OpeningHoursBinding, which OpeningHoursAdapter reads on every bind. setBoldText is the static
 * helper the adapter uses to switch a view's face between bold and plain.
 */
package app.menu.adapters;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.holders.AppViewHolder;


import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBindings;

public final class OpeningHoursViewHolder extends AppViewHolder {
    @NotNull
    public final OpeningHoursBinding binding;

    public OpeningHoursViewHolder(@NotNull View view) {
        super(view, null);
        // i always holds the id currently being looked up, so when a lookup returns null the
        // exception names that exact missing view.
        int i = 2131362106;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362106);
        if (textView != null) {
            i = 2131362182;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362182);
            if (textView2 != null) {
                i = 2131362231;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362231);
                if (textView3 != null) {
                    i = 2131362232;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131362232);
                    if (textView4 != null) {
                        i = 2131362233;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362233);
                        if (linearLayout != null) {
                            // The root view itself is cast to RelativeLayout, so the inflated
                            // layout's root must be one.
                            this.binding = new OpeningHoursBinding((RelativeLayout) view, textView, textView2, textView3, textView4, linearLayout);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; the message includes the resource name of the id
        // stored in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Style 1 is Typeface.BOLD. The false branch resets the view to the plain default face, so a
     * reused view drops earlier bolding.
     */
    public static void setBoldText(TextView textView, boolean z) {
        if (z) {
            textView.setTypeface(Typeface.DEFAULT, 1);
        } else {
            textView.setTypeface(Typeface.DEFAULT);
        }
    }
}
