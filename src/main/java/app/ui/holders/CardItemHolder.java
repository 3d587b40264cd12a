/*
 * Product card holder that passes the click action to AppViewHolder and also keeps it as a
 * Function2 callback; child views come from ItemBinding.bindProduct.
 */
package app.ui.holders;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function2;
import common.ItemBinding;
import app.menu.adapters.ClickActionLambda;

public final class CardItemHolder
		extends AppViewHolder
{
	public static final int NONE = 0;

	public final Function2 callback;

	public final ItemBinding binding;

	public CardItemHolder(MaterialCardView view, ClickActionLambda clickAction)
	{
		super(view, clickAction);
		callback = clickAction;
		binding = ItemBinding.bindProduct(view);
	}
}
