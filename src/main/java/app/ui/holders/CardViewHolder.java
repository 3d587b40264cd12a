package app.ui.holders;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.google.android.material.card.MaterialCardView;

import J.j_2;
import app.databinding.EnderecosBinding;
import app.menu.adapters.ClickActionLambda;
import app.resources.TypedValueCache;

/**
 * Card row whose child views come from EnderecosBinding.bindCard.
 */
public final class CardViewHolder
		extends AppViewHolder
{
	public final EnderecosBinding binding;

	public CardViewHolder(MaterialCardView view, ClickActionLambda clickAction)
	{
		super(view, clickAction);
		binding = EnderecosBinding.bindCard(view);
	}

	/**
	 * Resolves resId against the resources of this item's context, so the drawable follows that
	 * context's configuration.
	 */
	public final Drawable loadDrawable(int resId)
	{
		Resources resources;
		resources = (Resources)this.itemView.getContext().getResources();
		ThreadLocal cache = TypedValueCache.typedValues;
		return j_2.a(resources, resId, null);
	}
}
