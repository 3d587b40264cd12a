/*
 * Holds the views of one step in the order status timeline: the connecting line, icon, status,
 * date and reason texts, a spacer and the info column. Unlike the row bindings with bind(), it has
 * no lookup of its own. The caller finds each view and passes it to the public constructor, which
 * only stores it.
 */
package app.ui.holders;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of one step of the order status timeline (item_status_pedido).
 */
public final class StatusStepBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView line;
    public final TextView dateText;
    public final Space spacer;
    public final ImageView icon;
    public final TextView reasonText;
    public final TextView statusText;
    public final LinearLayout infoLayout;

    /**
     * Three of the arguments are TextViews, so the caller must pass date, reason and status in
     * this order, or the texts land in the wrong fields with no compile error.
     */
    public StatusStepBinding(ConstraintLayout root, ShapeableImageView line, TextView dateText, Space spacer, ImageView icon, TextView reasonText, TextView statusText, LinearLayout infoLayout) {
        this.root = root;
        this.line = line;
        this.dateText = dateText;
        this.spacer = spacer;
        this.icon = icon;
        this.reasonText = reasonText;
        this.statusText = statusText;
        this.infoLayout = infoLayout;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
