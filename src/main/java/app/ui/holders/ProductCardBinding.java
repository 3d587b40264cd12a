/*
 * Gives typed access to one product card of a store's menu. bind() casts the card root and looks
 * up the description, image, name, promotion and price views by id. The private constructor only
 * stores those references, so bind() is the only way to build the binding.
 */
package app.ui.holders;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import br.com.ralsano.pedemenuapp.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of a product card of a store's menu (item_produto).
 */
public final class ProductCardBinding {
    public final MaterialCardView card;
    public final TextView description;
    public final ShapeableImageView image;
    public final TextView name;
    public final TextView promo;
    public final TextView price;

    private ProductCardBinding(MaterialCardView card, TextView description, ShapeableImageView image, TextView name, TextView promo, TextView price) {
        this.card = card;
        this.description = description;
        this.image = image;
        this.name = name;
        this.promo = promo;
        this.price = price;
    }

    public static ProductCardBinding bind(View view) {
        // The arguments follow the constructor's order (description, image, name, promo, price),
        // not the layout's. findChildViewById infers its type, so swapping two TextView ids would
        // still compile.
        return new ProductCardBinding((MaterialCardView) view,
                ViewBindings.findChildViewById(view, R.id.produto_descricao),
                ViewBindings.findChildViewById(view, R.id.produto_imagem),
                ViewBindings.findChildViewById(view, R.id.produto_nome),
                ViewBindings.findChildViewById(view, R.id.produto_promocao),
                ViewBindings.findChildViewById(view, R.id.produto_preco));
    }
}
