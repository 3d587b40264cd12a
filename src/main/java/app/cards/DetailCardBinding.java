/*
 * Holds the nine views of one list entry as public final fields, set once from the constructor's
 * arguments. It looks nothing up itself, so the caller must find each view and pass it in.
 */
package app.cards;

import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of a points history entry (item_pontos).
 */
public final class DetailCardBinding {
    public final MaterialCardView root;
    public final TextView dateText;
    public final TextView nameText;
    public final ShapeableImageView image;
    public final Barrier barrier;
    public final ConstraintLayout contentLayout;
    public final TextView statusText;
    public final TextView valorText;
    public final TextView valorUtilizadoText;

    /**
     * Stores each argument as given, with no null checks, so a null argument stays null until that
     * field is used.
     */
    public DetailCardBinding(MaterialCardView root, TextView dateText, TextView nameText, ShapeableImageView image, Barrier barrier, ConstraintLayout contentLayout, TextView statusText, TextView valorText, TextView valorUtilizadoText) {
        this.root = root;
        this.dateText = dateText;
        this.nameText = nameText;
        this.image = image;
        this.barrier = barrier;
        this.contentLayout = contentLayout;
        this.statusText = statusText;
        this.valorText = valorText;
        this.valorUtilizadoText = valorUtilizadoText;
    }
}
