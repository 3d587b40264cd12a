/*
 * Binds Coupon items to card rows in a RecyclerView, and list updates are diffed by
 * ProductDiffCallback. onCreateViewHolder inflates a card and gives each CardItemHolder a
 * ClickActionLambda over this adapter. onBindViewHolder then fills that holder's binding with the
 * coupon's name, description, image, percentage and value, and wires the detail view's click
 * listener.
 */
package app.menu.adapters;

import br.com.ralsano.pedemenuapp.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralsano.pedemenuapp.models.Coupon;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import common.ItemBinding;
import kotlin.jvm.functions.Function1;
import app.ui.holders.ActionClickListener2;
import app.ui.holders.CardItemHolder;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Coupon cards. A click on the card view goes to onItemClick.
 */
public final class CupomsAdapter extends ListAdapter {
    /**
     * Set once in the constructor and never replaced.
     */
    public final Function1 onItemClick;

    public CupomsAdapter(Function1 couponsObserver) {
        // The shared ProductDiffCallback instance compares old and new lists when a list is
        // submitted.
        super(ProductDiffCallback.INSTANCE);
        this.onItemClick = couponsObserver;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder adapterViewHolder, int i) {
        CardItemHolder cardItemHolder = (CardItemHolder) adapterViewHolder;
        Object o = getItem(i);
        // A null item throws here, with "getItem(position)" in the message.
        Intrinsics.checkNotNullExpressionValue(o, "getItem(position)");
        Coupon coupon = (Coupon) o;
        ItemBinding itemBinding = cardItemHolder.binding;
        ((MaterialTextView) itemBinding.titleView).setText(coupon.getNome());
        ((MaterialTextView) itemBinding.captionView).setText(coupon.getDescricao());
        int i2 = 0;
        String image = coupon.getImage();
        // A null or empty image URL falls back to the bundled drawable.
        if (image != null && image.length() != 0) {
            RequestCreator requestCreator = Picasso.get().load(coupon.getImage());
            // The placeholder shows until the image from the URL loads, and then the loaded image
            // replaces it.
            requestCreator.placeholder(R.drawable.cupom_placeholder);
            requestCreator.into((ShapeableImageView) itemBinding.imageView);
        } else {
            Picasso.get().load(2131230975).into((ShapeableImageView) itemBinding.imageView);
        }
        Float valor = coupon.getValor();
        Float cashback = coupon.getCashback();
        // The percentage stays 0 unless both values are present.
        if (valor != null && cashback != null) {
            // The shown percentage is 100 minus valor as a percent of cashback, truncated. With
            // valor 30 and cashback 40, that is 100 - 75 = 25.
            i2 = 100 - ((int) ((valor.floatValue() * 100) / cashback.floatValue()));
        }
        // The item view's context formats both labels below, with the percentage passed as text
        // and the value as the Float itself.
        View view = cardItemHolder.itemView;
        ((MaterialTextView) itemBinding.labelView).setText(view.getContext().getString(2131951801, String.valueOf(i2)));
        ((MaterialTextView) itemBinding.footerView).setText(view.getContext().getString(2131952279, coupon.getValor()));
        ((MaterialCardView) itemBinding.detailView).setOnClickListener(new ActionClickListener2(cardItemHolder, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // A null parent throws before any inflation.
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Inflated with attachToRoot false, so RecyclerView attaches the view itself.
        MaterialCardView root = (MaterialCardView) ItemBinding.bindProduct(LayoutInflater.from(recyclerView.getContext())
                .inflate(2131558479, recyclerView, false)).root;
        Intrinsics.checkNotNullExpressionValue(root, "item.root");
        // Id 1 is the branch in ClickActionLambda that casts target to CupomsAdapter.
        ClickActionLambda clickActionLambda = new ClickActionLambda(this, 1);
        return new CardItemHolder(root, clickActionLambda);
    }
}
