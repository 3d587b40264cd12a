/*
 * Payment method row showing a price. The value is first formatted with the caller's string
 * resource, and that text is then inserted into a second format resource shown in the detail view.
 */
package app.ui.holders;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.menu.adapters.ItemClickHandler;

public final class PriceViewHolder
		extends AppViewHolder
{
	public final PaymentMethodBinding binding;

	public PriceViewHolder(MaterialCardView view, ItemClickHandler clickAction)
	{
		super(view, clickAction);
		binding = PaymentMethodBinding.bind(view);
	}

	public final void bindPrice(int resId, double value)
	{
		((TextView) binding.detailText).setText(itemView.getContext().getString(
				2131952257, new Object[]{itemView.getContext().getString(resId, value)}));
	}
}
