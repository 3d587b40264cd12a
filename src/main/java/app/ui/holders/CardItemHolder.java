package app.ui.holders;

import com.google.android.material.card.MaterialCardView;

import app.callbacks.ItemCallback;
import app.databinding.EnderecosBinding;
import app.menu.adapters.ClickActionLambda;

public final class CardItemHolder
		extends AppViewHolder
{
	public static final int NONE = 0;

	public final ItemCallback callback;

	public final EnderecosBinding binding;

	public CardItemHolder(MaterialCardView view, ClickActionLambda clickAction)
	{
		super(view, clickAction);
		// The click action also serves as the item callback, so both reach the same object.
		callback = clickAction;
		binding = EnderecosBinding.bindCardItem(view);
	}
}
