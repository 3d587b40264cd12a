/*
 * Holder with no constructor or logic. Every field starts null and must be set from the inflated
 * review layout before any view is read.
 */
package app.items;

import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of one review card (item_avaliacao), filled in by ReviewViewHolder.
 */
public final class ItemAvaliacaoBinding {
    public MaterialCardView root;
    public TextView date;
    public ShapeableImageView icon;
    public TextView name;
    public RatingBar rating;
    public MaterialCardView replyCard;
    public TextView replyText;
    public TextView replyAuthor;
    public TextView replyDate;
    public TextView comment;
}
