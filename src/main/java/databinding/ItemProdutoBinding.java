/*
 * Holds the views of the add-to-cart step as fields, so callers reach them without looking them up
 * again. Every view comes in through the constructor except the two card texts, which the
 * constructor finds inside the stock and limit cards it is given. getRoot hands back the scroll
 * view with its own type.
 */
package databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.ralsano.pedemenuapp.R;

/**
 * Binding of the last add-to-cart step (layout fragment_item_produto): quantity, notes, the
 * complements summary, and the stock and promotion-limit cards with their texts.
 */
public final class ItemProdutoBinding implements ViewBinding {
    public final NestedScrollView root;
    public final View barrier;
    public final View barrier2;
    public final View cardEstoque;
    public final View cardLimite;
    public final View listaItensDivider;
    public final View listaItensDivider2;
    public final View observacao;
    public final View observacaoLayout;
    public final View textView;
    public final View remQtd;
    public final View addQtd;
    public final View qtd;
    public final View listaItens;
    public final View tituloEditarItemDivider;
    public final View tituloMenuDivider;
    public final View tituloMenuTexto;
    public final View tituloMenuTotalTexto;
    public final View textoEstoque;
    public final View textoLimite;

    /**
     * The arguments are positional, and most of them share the type View, so two swapped views
     * still compile and only go wrong at run time. Pass them in exactly this order, which matches
     * the field list.
     */
    public ItemProdutoBinding(NestedScrollView root, View barrier, View barrier2, View cardEstoque, View cardLimite,
            View listaItensDivider, View listaItensDivider2, View observacao, View observacaoLayout, View textView,
            View remQtd, View addQtd, View qtd, View listaItens, View tituloEditarItemDivider, View tituloMenuDivider,
            View tituloMenuTexto, View tituloMenuTotalTexto) {
        this.root = root;
        this.barrier = barrier;
        this.barrier2 = barrier2;
        this.cardEstoque = cardEstoque;
        this.cardLimite = cardLimite;
        this.listaItensDivider = listaItensDivider;
        this.listaItensDivider2 = listaItensDivider2;
        this.observacao = observacao;
        this.observacaoLayout = observacaoLayout;
        this.textView = textView;
        this.remQtd = remQtd;
        this.addQtd = addQtd;
        this.qtd = qtd;
        this.listaItens = listaItens;
        this.tituloEditarItemDivider = tituloEditarItemDivider;
        this.tituloMenuDivider = tituloMenuDivider;
        this.tituloMenuTexto = tituloMenuTexto;
        this.tituloMenuTotalTexto = tituloMenuTotalTexto;
        // The two cards' texts.
        this.textoEstoque = cardEstoque.findViewById(R.id.texto_estoque);
        this.textoLimite = cardLimite.findViewById(R.id.texto_limite);
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
