/*
 * Gives two row layouts one shape, so code can fill either through seven generic View slots. The
 * factory chosen decides which id fills each slot, and callers cast a slot to the widget it holds.
 */
package common;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import br.com.ralsano.pedemenuapp.R;

/**
 * View binding of the card rows: a saved credit card (item_cartao, bindCreditCard) or a coupon
 * (item_cupom, bindProduct). A field the row does not have stays null.
 */
public final class ItemBinding {
    /**
     * The row view handed to the factory, kept as given rather than looked up.
     */
    public final View root;
    public final View labelView;
    public final View titleView;
    public final View detailView;
    public final View captionView;
    public final View imageView;
    public final View footerView;

    private ItemBinding(View root, View labelView, View titleView, View detailView, View captionView, View imageView, View footerView) {
        this.root = root;
        this.labelView = labelView;
        this.titleView = titleView;
        this.detailView = detailView;
        this.captionView = captionView;
        this.imageView = imageView;
        this.footerView = footerView;
    }

    /**
     * The footer slot is passed as null, so a credit card row never has a footerView; label,
     * title, detail, caption and image take cartao_apelido, cartao_numero, cartao_titular,
     * cartao_expirado and cartao_bandeira in that order.
     */
    public static ItemBinding bindCreditCard(View view) {
        return new ItemBinding(view,
                ViewBindings.findChildViewById(view, R.id.cartao_apelido),
                ViewBindings.findChildViewById(view, R.id.cartao_numero),
                ViewBindings.findChildViewById(view, R.id.cartao_titular),
                ViewBindings.findChildViewById(view, R.id.cartao_expirado),
                ViewBindings.findChildViewById(view, R.id.cartao_bandeira),
                null);
    }

    /**
     * Fills every slot, with footerView taken from cupom_valor; an id absent from the inflated
     * layout still comes back null from findChildViewById.
     */
    public static ItemBinding bindProduct(View view) {
        return new ItemBinding(view,
                ViewBindings.findChildViewById(view, R.id.cupom_desconto),
                ViewBindings.findChildViewById(view, R.id.cupom_nome),
                ViewBindings.findChildViewById(view, R.id.cupom_detalhe),
                ViewBindings.findChildViewById(view, R.id.cupom_descricao),
                ViewBindings.findChildViewById(view, R.id.cupom_imagem),
                ViewBindings.findChildViewById(view, R.id.cupom_valor));
    }
}
