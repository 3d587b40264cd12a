/*
 * Handles one complement option row in the add-to-cart screen, working through the adapter it was
 * given. Each action reads the row's item as a ComplementItem, edits the current complement's item
 * list held by the adapter's fragment, and then calls notifyDataSetChanged so every row redraws.
 * Two actions also cast the fragment's host to AddProdutoNoCarrinhoActivity and rewrite its total
 * text from the cart item's total, so that host must be that activity. buildDescription only
 * formats text and changes no state.
 */
package app.ui.holders;

import br.com.ralsano.pedemenuapp.R;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import br.com.ralsano.pedemenuapp.models.ComplementItem;
import br.com.ralsano.pedemenuapp.models.ProductComplement;
import br.com.ralsano.pedemenuapp.views.AddProdutoNoCarrinhoActivity;

import java.util.List;

import app.checkout2.ComplementoFragment;
import app.checkout2.ComplementoItensAdapter;

import kotlin.text.StringsKt;

public abstract class ProductItemViewHolder extends ItemHolder {

    /**
     * Adapter whose fragment holds the current complement; also used to refresh the list after
     * each change.
     */
    public final ComplementoItensAdapter callback;
    public final ProductComplement product;
    /**
     * Complement whose item list gives the position used by updateItem; it is assigned from
     * outside this class.
     */
    public ProductComplement owner;

    public ProductItemViewHolder(View view, ProductComplement product, ComplementoItensAdapter complementoFragment) {
        super(view);

        this.product = product;
        this.callback = complementoFragment;
    }

    /**
     * The item must be a ComplementItem. The fragment adds it to the cart, or replaces an equal
     * one, and the refresh then redraws the list.
     */
    public final void removeItem() {
        ComplementItem complementItem = (ComplementItem) getItem();
        // Hands the item to the fragment's updateItem and then refreshes the whole list, not just
        // this row.
        callback.fragment.updateItem(complementItem);
        callback.notifyDataSetChanged();
    }

    /*
        cria uma descrição formatada para o item
     */
    public final SpannableString buildDescription() {
        // Starts as the bare name, which is returned unchanged when the description is null or
        // blank.
        SpannableString spannableString = new SpannableString(((ComplementItem) getItem()).getNome());
        ComplementItem complement = (ComplementItem) getItem();
        String descricao = complement.getDescricao();
        if (!(descricao == null || StringsKt.isBlank(descricao))) {
            String descricao2 = complement.getDescricao();
            if (descricao2 == null) {
                descricao2 = "";
            }
            // Name and description are joined by a newline and trimmed at both ends; for example,
            // name Pizza and description Extra cheese give Pizza, a newline, then Extra cheese, 18
            // characters.
            spannableString = new SpannableString(StringsKt.trim((CharSequence) (complement.getNome() + '\n' + descricao2)).toString());
            RelativeSizeSpan locale = new RelativeSizeSpan(0.8f);
            // Both spans start at the name's length, so in the example they cover positions 5 to
            // 18: the newline and description are drawn at 80% size and in gray, while the name
            // keeps its normal style.
            spannableString.setSpan(locale, complement.getNome().length(), spannableString.length(), 0);

            ForegroundColorSpan locale2 = new ForegroundColorSpan(Color.GRAY);
            spannableString.setSpan(locale2, complement.getNome().length(), spannableString.length(), 0);
        }
        return spannableString;
    }

    public final void updateItem() {
        ComplementItem complementItem = (ComplementItem) getItem();
        ProductComplement productComplement = this.owner;
        int index;
        if (productComplement == null)
            index = -1;
        else {
            List itens = productComplement.getItens();
            // indexOf matches by equals; index stays -1 when owner or its item list is null or the
            // item is not in it.
            index = itens != null ? itens.indexOf(getItem()) : -1;
        }
        ComplementoFragment fragment = callback.fragment;
        // Writes the item back into the current complement at the position found in the owner's
        // list, so both lists must share positions.
        fragment.getComplementoAtual().getItens().set(index, complementItem);
        AddProdutoNoCarrinhoActivity activity = (AddProdutoNoCarrinhoActivity) fragment.host;
        // Shows the cart item's total, read after the change, through the preco_formato string.
        activity.binding.textoTotal.setText(activity.getString(R.string.preco_formato, Double.valueOf(activity.cartItem.getTotal())));
        callback.notifyDataSetChanged();
    }

    /*
    remover o item do carrinho
     */
    public final void removeFromCart() {
        ComplementItem complementItem = (ComplementItem) getItem();
        ComplementoFragment fragment = this.callback.fragment;
        // remove drops the first element equal to the item, then the total and the list are
        // refreshed as in updateItem.
        fragment.getComplementoAtual().getItens().remove(complementItem);
        AddProdutoNoCarrinhoActivity activity = (AddProdutoNoCarrinhoActivity) fragment.host;
        activity.binding.textoTotal.setText(activity.getString(2131952279, Double.valueOf(activity.cartItem.getTotal())));
        this.callback.notifyDataSetChanged();
    }
}
