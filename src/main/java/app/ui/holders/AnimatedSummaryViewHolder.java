/*
 * Binds a summary card by looking up one animation view and three text views inside the given
 * root. If a child is absent, it throws NullPointerException naming the first missing one, so a
 * layout mismatch fails when the holder is created rather than on bind. The root itself is cast to
 * MaterialCardView.
 */
package app.ui.holders;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.menu.adapters.BoundCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class AnimatedSummaryViewHolder
		extends RecyclerView.ViewHolder
{
	public static final int NONE = 0;

	public BoundCallback callback;

	public final AddressSummaryBinding binding;

	public AnimatedSummaryViewHolder(View view)
	{
		super(view);
		// id of the first required view that is missing from the layout
		int missingId = 2131362378;
		LottieAnimationView animationView = (LottieAnimationView)ViewBindings.findChildViewById(view, 2131362378);
		if (animationView != null)
		{
			// Each lookup updates missingId before it runs, so the throw below reports exactly the
			// child that was null.
			missingId = 2131362754;
			MaterialTextView firstTextView = (MaterialTextView)ViewBindings.findChildViewById(view, 2131362754);
			if (firstTextView != null)
			{
				missingId = 2131362775;
				MaterialTextView secondTextView = (MaterialTextView)ViewBindings.findChildViewById(view, 2131362775);
				if (secondTextView != null)
				{
					missingId = 2131362796;
					MaterialTextView thirdTextView = (MaterialTextView)ViewBindings.findChildViewById(view, 2131362796);
					if (thirdTextView != null)
					{
						binding = new AddressSummaryBinding((MaterialCardView)view, animationView, firstTextView, secondTextView, thirdTextView);
						return;
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}
}
