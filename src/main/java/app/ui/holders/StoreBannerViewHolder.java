/*
 * Draws a product row: bind takes a ProductListItem, loads the product banner into the image with
 * Picasso, and fills the name, description, price and promotion label. The price text follows one
 * of three cases: free, on promotion, or regular. The visibility of the description and of the
 * promotion label is set on every bind, so a reused holder never keeps the previous product's
 * state.
 */
package app.ui.holders;

import br.com.ralsano.pedemenuapp.R;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import br.com.ralsano.pedemenuapp.models.Produto;
import br.com.ralsano.pedemenuapp.models.Promocao;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.menu.adapters.ClickActionLambda;
import app.menu.adapters.ListItem;
import app.menu.adapters.ProductListItem;

import kotlin.text.StringsKt;

public final class StoreBannerViewHolder extends BaseViewHolder {

    public static final int viewType = 0;
    public final ProductCardBinding binding;

    public StoreBannerViewHolder(MaterialCardView materialCardView, ClickActionLambda clickActionLambda) {
        super(materialCardView, clickActionLambda);
        this.binding = ProductCardBinding.bind(materialCardView);
    }

    @Override
    public final void bind(Object obj) {
        ListItem listItem = (ListItem) obj;
        Picasso imageLoader = Picasso.get();
        Produto produto = ((ProductListItem) listItem).product;
        RequestCreator load = imageLoader.load(produto.getBannerUrl());
        load.placeholder(R.drawable.produto_placeholder);
        // The same placeholder covers both loading and failure, so a failed banner download still
        // leaves an image in place.
        load.error(R.drawable.produto_placeholder);
        load.into((ShapeableImageView) binding.image);
        ((TextView) binding.name).setText(produto.getNome());
        ((TextView) binding.description).setText(produto.getDescricao());
        TextView textView = (TextView) binding.description;
        String descricao = produto.getDescricao();
        // Hidden (8, View.GONE) for a null or blank description, shown (0) otherwise.
        textView.setVisibility(descricao == null || StringsKt.isBlank(descricao) ? 8 : 0);
        Promocao promocao = produto.getPromocao();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The exact zero comparison selects the free case, a fixed string, before any promotion is
        // considered.
        if (produto.getPreco() == 0.0d) {
            spannableStringBuilder.append((CharSequence) getContext().getString(2131952229));
        } else if (promocao != null) {
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the strikethrough covers only the original
            // price and not the text appended after it. The row reads original price, a bullet,
            // then the promotional price in the same format.
            spannableStringBuilder.append((CharSequence) getContext().getString(2131952279, Double.valueOf(produto.getPreco())), new StrikethroughSpan(), 33);
            spannableStringBuilder.append((CharSequence) (" • " + getContext().getString(2131952279, produto.getPrecoPromocional())));
        } else {
            spannableStringBuilder.append((CharSequence) getContext().getString(2131952279, Double.valueOf(produto.getPreco())));
        }
        ((TextView) binding.price).setText(spannableStringBuilder);
        // The label needs both a promotion and its valor; a promotion whose valor is null still
        // strikes the price above but hides the label.
        if ((promocao != null ? promocao.getValor() : null) != null) {
            ((TextView) binding.promo).setVisibility(View.VISIBLE);
            ((TextView) binding.promo).setText(getContext().getString(R.string.promocao_rotulo, promocao.getValorText()));
        } else {
            ((TextView) binding.promo).setVisibility(View.GONE);
        }
    }
}
