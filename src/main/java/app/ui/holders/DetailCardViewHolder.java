/*
 * Holds a card row whose eight child views are looked up by ID when the holder is created and
 * bundled with the root into a DetailCardBinding. The lookups run in a fixed order, and each must
 * succeed before the next is tried. The first absent child stops construction with an exception
 * naming its resource, so a holder never exists with a partial binding. Clicks go through the base
 * holder's optional callback.
 */
package app.ui.holders;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.cards.DetailCardBinding;

import app.menu.adapters.ClickActionLambda;

import androidx.viewbinding.ViewBindings;

public final class DetailCardViewHolder extends AppViewHolder {

    public final DetailCardBinding binding;

    public DetailCardViewHolder(View view, ClickActionLambda clickActionLambda) {
        super(view, clickActionLambda);
        // i holds the ID of the lookup in progress, so when a find returns null the exception
        // below can name exactly that missing child.
        int i = 2131362087;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362087);
        if (textView != null) {
            i = 2131362157;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362157);
            if (textView2 != null) {
                i = 2131362240;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362240);
                if (shapeableImageView != null) {
                    i = 2131362542;
                    Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, 2131362542);
                    if (barrier != null) {
                        i = 2131362601;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362601);
                        if (constraintLayout != null) {
                            i = 2131362743;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362743);
                            if (textView3 != null) {
                                i = 2131362874;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131362874);
                                if (textView4 != null) {
                                    i = 2131362875;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131362875);
                                    if (textView5 != null) {
                                        // The root itself is cast to MaterialCardView, so the
                                        // layout passed in must have a card as its top view or
                                        // this cast throws.
                                        this.binding = new DetailCardBinding((MaterialCardView) view, textView, textView2, shapeableImageView, barrier, constraintLayout, textView3, textView4, textView5);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName turns the saved ID into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
