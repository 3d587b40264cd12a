/*
 * Renders TagView items as coloured badges: each row's card background, text and text colour come
 * from the tag, and an icon is shown and tinted only when the tag carries one. The caller supplies
 * the diff callback, for example IconItemDiffCallback, and each row uses a BindingViewHolder built
 * on the inflated layout.
 */
package app.menu.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralsano.pedemenuapp.models.TagView;

import com.google.android.material.card.MaterialCardView;

import androidx.core.graphics.drawable.DrawableCompat;
import app.ui.holders.BindingViewHolder;
import layouts.TagViewBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeAdapter extends ListAdapter {
    public BadgeAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder adapterViewHolder, int i) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) adapterViewHolder;
        Object o = getItem(i);
        Intrinsics.checkNotNullExpressionValue(o, "getItem(position)");
        TagView tagView = (TagView) o;
        TagViewBinding binding = bindingViewHolder.binding;
        ((MaterialCardView) binding.card).setCardBackgroundColor(tagView.getBackgroundColor());
        ((TextView) binding.text).setText(tagView.getText());
        ((TextView) binding.text).setTextColor(tagView.getTextColor());
        // An icon value of 0 means the tag has no icon, so the view is hidden instead of loading a
        // resource.
        if (tagView.getIcon() != 0) {
            ((AppCompatImageView) binding.icon).setVisibility(0);
            ((AppCompatImageView) binding.icon).setImageResource(tagView.getIcon());
            // The tint runs after setImageResource so that getDrawable returns the drawable just
            // set for this tag.
            DrawableCompat.setTint(((AppCompatImageView) binding.icon).getDrawable(), tagView.getIconColor());
        } else {
            ((AppCompatImageView) binding.icon).setVisibility(8);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // The parent is passed so the layout params resolve, but attachToRoot is false because
        // RecyclerView attaches rows itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(2131558647, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new BindingViewHolder(inflate);
    }
}
