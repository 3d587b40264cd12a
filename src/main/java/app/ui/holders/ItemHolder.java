/*
 * Base holder that registers itself as the click listener of its root view. It forwards each
 * click, with the adapter position and the bound item, to an optional ItemActionListener.
 * Subclasses must assign item in bindItem before any click, because getItem throws while item is
 * still null.
 */
package app.ui.holders;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.listeners.ItemActionListener;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemHolder
		extends RecyclerView.ViewHolder
		implements View.OnClickListener
{
	public ItemActionListener listener;

	public Parcelable item;

	public ItemHolder(View view)
	{
		super(view);
		view.setOnClickListener(this);
	}

	public abstract void bindItem(Parcelable item);

	@Override
	public final void onClick(View view)
	{
		Intrinsics.checkNotNullParameter(view, "view");
		ItemActionListener actionListener = listener;
		// Without a listener, the click is ignored and getItem is not called.
		if (actionListener != null)
		{
			View itemView = this.itemView;
			Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
			actionListener.onItemAction(itemView, getAdapterPosition(), getItem());
		}
	}

	public final Context getContext()
	{
		Context context = itemView.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
		return context;
	}

	public final Parcelable getItem()
	{
		Parcelable parcelable = item;
		if (parcelable != null)
		{
			return parcelable;
		}
		// This throws UninitializedPropertyAccessException, so the throw null below is never
		// reached.
		Intrinsics.throwUninitializedPropertyAccessException("item");
		throw null;
	}
}
