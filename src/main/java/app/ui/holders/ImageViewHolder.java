/*
 * Image card holder that requires one image child inside a MaterialCardView root. If the image
 * view is absent, it throws NullPointerException naming the resource, so a layout mismatch fails
 * at creation rather than on bind.
 */
package app.ui.holders;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

import app.menu.adapters.ClickActionLambda;
import app.viewbinding.ImageBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageViewHolder
		extends AppViewHolder
{
	public final ImageBinding binding;

	public ImageViewHolder(View view, ClickActionLambda clickAction)
	{
		super(view, clickAction);
		ImageView imagem = (ImageView)ViewBindings.findChildViewById(view, 2131362374);
		if (imagem != null)
		{
			binding = new ImageBinding((MaterialCardView)view, imagem);
			return;
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362374)));
	}
}
