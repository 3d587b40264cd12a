package app.menu.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralsano.pedemenuapp.models.TagView;

import com.google.android.material.card.MaterialCardView;

import drawables.DrawableTint;
import app.ui.holders.BindingViewHolder;
import layouts.TagViewBinding;
import recycler.AdapterViewHolder;
import recycler.DataAdapter;
import recycler.DiffCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Coloured tag badges with an optional icon.
 */
public final class BadgeAdapter extends DataAdapter {
    public BadgeAdapter(DiffCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(AdapterViewHolder adapterViewHolder, int i) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) adapterViewHolder;
        Object o = getItem(i);
        Intrinsics.checkNotNullExpressionValue(o, "getItem(position)");
        TagView tagView = (TagView) o;
        TagViewBinding binding = bindingViewHolder.binding;
        ((MaterialCardView) binding.card).setCardBackgroundColor(tagView.getBackgroundColor());
        ((TextView) binding.text).setText(tagView.getText());
        ((TextView) binding.text).setTextColor(tagView.getTextColor());
        // An icon id of 0 means no icon. Android never uses 0 as a resource id.
        if (tagView.getIcon() != 0) {
            ((AppCompatImageView) binding.icon).setVisibility(0);
            ((AppCompatImageView) binding.icon).setImageResource(tagView.getIcon());
            // The tint is applied after setImageResource, so it acts on the drawable just loaded.
            DrawableTint.setTint(((AppCompatImageView) binding.icon).getDrawable(), tagView.getIconColor());
        } else {
            ((AppCompatImageView) binding.icon).setVisibility(8);
        }
    }

    @Override
    public final AdapterViewHolder onCreateViewHolder(int i, RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(2131558647, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new BindingViewHolder(inflate);
    }
}
