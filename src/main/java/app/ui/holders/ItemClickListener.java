/*
 * Click listener for the stepper controls of a ComplementViewHolder. Kind 0 decreases the bound
 * item's quantity, and every other kind calls increaseQuantity on the holder.
 */
package app.ui.holders;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import br.com.ralsano.pedemenuapp.models.ComplementItem;
import br.com.ralsano.pedemenuapp.models.ProductComplement;

public final class ItemClickListener
		implements View.OnClickListener
{
	public final int kind;

	public final ComplementViewHolder owner;

	public ItemClickListener(
			ComplementViewHolder owner, int index)
	{
		kind = index;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view)
	{
		int i = kind;
		ComplementViewHolder holder = owner;
		int pos;
		ProductComplement complemento;
		int indexOf;
		Object item;
		switch (i)
		{
			default:
				pos = ComplementViewHolder.NONE;
				Intrinsics.checkNotNullParameter(holder, "this$0");
				holder.increaseQuantity();
				return;
			case 1:
				pos = ComplementViewHolder.NONE;
				Intrinsics.checkNotNullParameter(holder, "this$0");
				holder.increaseQuantity();
				return;
			case 0:
				pos = ComplementViewHolder.NONE;
				Intrinsics.checkNotNullParameter(holder, "this$0");
				// This is the holder's complement, not this listener's owner field; when the
				// holder has no complement, the click does nothing.
				complemento = (ProductComplement)holder.owner;
				if (complemento != null)
				{
					indexOf = complemento.getItens().indexOf(holder.getItem());
					// The row is first rebound with the list's own entry, which also becomes the
					// holder's item. The decrement below then changes the object stored in the
					// complement list.
					if (indexOf != -1) {
						item = complemento.getItens().get(indexOf);
						Intrinsics.checkNotNullExpressionValue(item, "it.itens[index]");
						holder.bindItemViews((ComplementItem)item);
					}
					// A quantity of 0 or less stays unchanged. A quantity of 1 drops to 0 and
					// removeFromCart is called; larger values, e.g. 3, drop to 2 and updateItem is
					// called.
					if (((Number)((ComplementItem)holder.getItem()).getQuantidade()).intValue() <= 0) {} else if (((Number)((ComplementItem)holder.getItem()).getQuantidade()).intValue() - 1 == 0)
					{
						((ComplementItem)holder.getItem()).setQuantidade(Integer.valueOf((((Number)((ComplementItem)holder.getItem()).getQuantidade()).intValue() - 1)));
						holder.removeFromCart();
					}
					else
					{
						((ComplementItem)holder.getItem()).setQuantidade(Integer.valueOf((((Number)((ComplementItem)holder.getItem()).getQuantidade()).intValue() - 1)));
						holder.updateItem();
					}
				}
				else
				{
					return;
				}
				return;
		}
	}
}
