/*
 * Section header row over a single TextView, created without a click callback. bind casts the
 * value to SectionHeaderItem and shows its headerValue as text.
 */
package app.ui.holders;

import android.widget.TextView;

import app.menu.adapters.CompanyAwareBase;
import app.menu.adapters.SectionHeaderItem;

public final class TextViewHolder
		extends BaseCardViewHolder
{
	public static final int NONE = 0;

	public final TextRowBinding binding;

	public TextViewHolder(TextView view)
	{
		super(view, null);
		binding = TextRowBinding.bind(view);
	}

	@Override
	public final void bind(Object obj)
	{
		SectionHeaderItem item = (SectionHeaderItem) (CompanyAwareBase)obj;
		binding.textView.setText(
				item.headerValue.toString());
	}
}
