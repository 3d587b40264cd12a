/*
 * Holds a credit card row and loads drawables from the row's own resources.
 */
package app.ui.holders;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.google.android.material.card.MaterialCardView;

import androidx.core.content.res.ResourcesCompat;
import common.ItemBinding;
import app.menu.adapters.ClickActionLambda;

/**
 * Card row whose child views come from ItemBinding.bindCreditCard.
 */
public final class CardViewHolder
		extends AppViewHolder
{
	public final ItemBinding binding;

	public CardViewHolder(MaterialCardView view, ClickActionLambda clickAction)
	{
		super(view, clickAction);
		binding = ItemBinding.bindCreditCard(view);
	}

	public final Drawable loadDrawable(int resId)
	{
		Resources resources;
		resources = (Resources)this.itemView.getContext().getResources();
		// The drawable is loaded through the item view's resources with a null theme, so theme
		// attributes referenced inside it are not resolved against any theme.
		return ResourcesCompat.getDrawable(resources, resId, null);
	}
}
