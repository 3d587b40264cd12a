package app.ui.holders;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

import app.menu.adapters.ClickActionLambda;
import app.viewbinding.ImageBinding;
import app.viewbinding.ViewFinder;

public final class ImageViewHolder
		extends AppViewHolder
{
	public final ImageBinding binding;

	public ImageViewHolder(View view, ClickActionLambda clickAction)
	{
		super(view, clickAction);
		ImageView imagem = (ImageView)ViewFinder.findChildViewById(view, 2131362374);
		if (imagem != null)
		{
			// The root view must be a MaterialCardView, or this cast throws ClassCastException.
			binding = new ImageBinding(9, (MaterialCardView)view, imagem);
			return;
		}
		// A missing image view fails at construction, and the message names its resource.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362374)));
	}
}
