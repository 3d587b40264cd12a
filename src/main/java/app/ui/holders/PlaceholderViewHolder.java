/*
 * Card holder whose bind only casts the value to CompanyAwareBase, throwing ClassCastException for
 * other types, and fills no views.
 */
package app.ui.holders;

import android.view.View;

import kotlin.jvm.functions.Function2;
import app.menu.adapters.CompanyAwareBase;

public final class PlaceholderViewHolder
		extends BaseCardViewHolder
{
	public static final int NONE = 0;

	@Override
	public final void bind(Object obj)
	{
		CompanyAwareBase companyAwareBase = (CompanyAwareBase)obj;
	}

	public PlaceholderViewHolder(View view, Function2 itemCallback)
	{
		super(view, itemCallback);
	}
}
