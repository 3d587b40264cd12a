/*
 * Edits the cart item's quantity and observation, shows a summary of the complement options
 * already chosen, and shows notices for promotion limits and low stock. onQuantityClick changes
 * the quantity within the promotion's limit and stock and refreshes the host's total. onResume
 * rebuilds the summary from the cart item's complementos each time the fragment resumes, and
 * validate checks the step.
 */
package app.checkout2;

import br.com.ralsano.pedemenuapp.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import br.com.ralsano.pedemenuapp.models.ComplementItem;
import br.com.ralsano.pedemenuapp.models.ProductComplement;
import br.com.ralsano.pedemenuapp.models.Promocao;
import br.com.ralsano.pedemenuapp.models.SummaryGroup;
import br.com.ralsano.pedemenuapp.models.SummaryItem;
import br.com.ralsano.pedemenuapp.views.AddProdutoNoCarrinhoActivity;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import databinding.ItemProdutoBinding;

import java.util.ArrayList;
import java.util.Collections;

import ui.FieldTextWatcher;

public class ItemProdutoFragment extends BaseCarrinhoFragment {
    /**
     * Index passed to ItemClickListener for the remove button; the add button gets 1.
     */
    public static final int DEFAULT_INDEX = 0;
    public ItemProdutoBinding binding;

    /**
     * The quantity is always read from the cart item and is never kept in the fragment.
     */
    public final int getQuantidade() {
        return getItemCarrinho().getQuantidade();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131558458, container, false);
        // id2 is updated before each lookup, so the exception names the first missing view; the
        // nesting order only decides which missing id gets reported.
        int id2 = 2131361907;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, 2131361907);
        if (barrier != null) {
            id2 = 2131361908;
            Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(rootView, 2131361908);
            if (barrier2 != null) {
                id2 = 2131361987;
                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131361987);
                if (materialCardView != null) {
                    id2 = 2131361988;
                    MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131361988);
                    if (materialCardView2 != null) {
                        id2 = 2131362118;
                        View listaItensDivider = ViewBindings.findChildViewById(rootView, 2131362118);
                        if (listaItensDivider != null) {
                            id2 = 2131362119;
                            View listaItensDivider2 = ViewBindings.findChildViewById(rootView, 2131362119);
                            if (listaItensDivider2 != null) {
                                id2 = 2131362146;
                                TextInputEditText observacao = (TextInputEditText) ViewBindings.findChildViewById(rootView, 2131362146);
                                if (observacao != null) {
                                    id2 = 2131362295;
                                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131362295);
                                    if (textInputLayout != null) {
                                        id2 = 2131362339;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131362339);
                                        if (textView != null) {
                                            id2 = 2131362420;
                                            AppCompatImageButton remQtd = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131362420);
                                            if (remQtd != null) {
                                                id2 = 2131362537;
                                                ImageButton addQtd = (ImageButton) ViewBindings.findChildViewById(rootView, 2131362537);
                                                if (addQtd != null) {
                                                    id2 = 2131362561;
                                                    TextView qtd = (TextView) ViewBindings.findChildViewById(rootView, 2131362561);
                                                    if (qtd != null) {
                                                        id2 = 2131362584;
                                                        RecyclerView listaItens = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362584);
                                                        if (listaItens != null) {
                                                            id2 = 2131362761;
                                                            ImageView tituloEditarItemDivider = (ImageView) ViewBindings.findChildViewById(rootView, 2131362761);
                                                            if (tituloEditarItemDivider != null) {
                                                                id2 = 2131362762;
                                                                ImageView tituloMenuDivider = (ImageView) ViewBindings.findChildViewById(rootView, 2131362762);
                                                                if (tituloMenuDivider != null) {
                                                                    id2 = 2131362763;
                                                                    TextView tituloMenuTexto = (TextView) ViewBindings.findChildViewById(rootView, 2131362763);
                                                                    if (tituloMenuTexto != null) {
                                                                        id2 = 2131362764;
                                                                        TextView tituloMenuTotalTexto = (TextView) ViewBindings.findChildViewById(rootView, 2131362764);
                                                                        if (tituloMenuTotalTexto != null) {
                                                                            NestedScrollView nestedScrollView = (NestedScrollView) rootView;
                                                                            this.binding = new ItemProdutoBinding(nestedScrollView, barrier, barrier2, materialCardView, materialCardView2, listaItensDivider, listaItensDivider2, observacao, textInputLayout, textView, remQtd, addQtd, qtd, listaItens, tituloEditarItemDivider, tituloMenuDivider, tituloMenuTexto, tituloMenuTotalTexto);
                                                                            return nestedScrollView;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Released with the view so the fragment does not keep references to destroyed views.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Sorts the cart item's complementos in place by ascending sequence; any exception
            // from the sort is ignored and the list is used in its current order.
            Collections.sort(getItemCarrinho().getComplementos(), (a, b) -> Integer.compare(a.getSequence(), b.getSequence()));
        } catch (Exception unused) {
        }
        // Builds a flat list for CartItemsAdapter: a SummaryGroup title for each complemento that
        // has items, followed by a SummaryItem for each item with a nonzero quantity. A title is
        // added even when all of its items have quantity 0. A new adapter is set on every resume,
        // so the summary always reflects the cart item's current contents.
        ArrayList summaryItens = new ArrayList<>();
        for (ProductComplement complemento : getItemCarrinho().getComplementos()) {
            if (!complemento.getItens().isEmpty()) {
                summaryItens.add(new SummaryGroup(complemento.getTitulo()));
                for (ComplementItem item : complemento.getItens()) {
                    if (item.getQuantidade().intValue() != 0) {
                        // Items limited to one unit show only their name; the others are prefixed
                        // with the count, e.g. quantity 2 of "Bacon" gives "2x - Bacon" with that
                        // item's total.
                        if (item.getQuantidadeMaxima().intValue() == 1) {
                            summaryItens.add(new SummaryItem(item.getNome(), item.getTotal()));
                        } else {
                            summaryItens.add(new SummaryItem(item.getQuantidade() + "x - " + item.getNome(), item.getTotal()));
                        }
                    }
                }
            }
        }
        ((RecyclerView) this.binding.listaItens).setHasFixedSize(true);
        ((RecyclerView) this.binding.listaItens).setAdapter(new CartItemsAdapter(this, summaryItens));
    }

    // Shared handler for the add and remove quantity buttons
    public static void onQuantityClick(ItemProdutoFragment fragment, View view) {
        int id2 = view.getId();
        // The first id matches the view bound to addQtd in onCreateView and the second matches
        // remQtd; promotion checks apply only to additions.
        if (id2 == 2131362537) {
            Promocao promocao = fragment.getItemCarrinho().getProduto().getPromocao();
            if (promocao != null) {
                // With a limited promotion, going past getQuantidadeDisponivel is refused and the
                // limit card shows the promotion's limit. For example, 3 available and a current
                // quantity of 3 blocks the step to 4, leaving the quantity and total text
                // unchanged.
                if (promocao.hasLimite()) {
                    int totalDisponivel = promocao.getQuantidadeDisponivel();
                    if (fragment.getQuantidade() + 1 > totalDisponivel) {
                        ((MaterialCardView) fragment.binding.cardLimite).setVisibility(0);
                        ((TextView) fragment.binding.textoLimite).setText(fragment.getString(R.string.item_limite_promocao, fragment.getResources().getQuantityString(R.plurals.item_limite_unidades, promocao.getLimite().intValue(), promocao.getLimite())));
                        return;
                    }
                }
                // Stock caps the quantity only when it is set and positive: with a stock of 5, the
                // count silently stops at 5, while a null or 0 stock sets no cap.
                if (promocao.getEstoqueDisponivel() != null && promocao.getEstoqueDisponivel().intValue() > 0 && fragment.getQuantidade() + 1 > promocao.getEstoqueDisponivel().intValue()) {
                    return;
                }
            }
            fragment.getItemCarrinho().setQuantidade(fragment.getQuantidade() + 1);
        } else if (id2 == 2131362420 && fragment.getQuantidade() > 1) {
            fragment.getItemCarrinho().setQuantidade(fragment.getQuantidade() - 1);
        }
        ((TextView) fragment.binding.qtd).setText(String.valueOf(fragment.getQuantidade()));
        // Reached after an addition or a removal, and also when a removal is refused at 1, so the
        // shown count and the host's total, read from cartItem, match the cart item.
        AddProdutoNoCarrinhoActivity activity = (AddProdutoNoCarrinhoActivity) fragment.host;
        activity.binding.textoTotal.setText(activity.getString(R.string.preco_formato, Double.valueOf(activity.cartItem.getTotal())));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((AppCompatImageButton) this.binding.remQtd).setOnClickListener(new ItemClickListener(this, DEFAULT_INDEX));
        ((ImageButton) this.binding.addQtd).setOnClickListener(new ItemClickListener(this, 1));
        ((TextInputEditText) this.binding.observacao).addTextChangedListener(new FieldTextWatcher(this, 1));

        ((TextView) this.binding.qtd).setText(String.valueOf(getItemCarrinho().getQuantidade()));
        ((TextInputEditText) this.binding.observacao).setText(getItemCarrinho().getObservacao());
        // The fields were just filled from the cart item rather than from defaults; below, a null
        // stock counts as 0, which leaves the low-stock notice hidden.
        if (getItemCarrinho().getProduto().getPromocao() != null) {
            int estoque = 0;
            if (getItemCarrinho().getProduto().getPromocao().getEstoqueDisponivel() != null) {
                estoque = getItemCarrinho().getProduto().getPromocao().getEstoqueDisponivel().intValue();
            }
            // The stock notice shows only when 1 to 10 units are left, e.g. 4 gives the plural
            // text for 4 units; 0 or more than 10 leaves the card as the layout defines it.
            if (estoque > 0 && estoque <= 10) {
                ((MaterialCardView) this.binding.cardEstoque).setVisibility(0);
                ((TextView) this.binding.textoEstoque).setText(getResources().getQuantityString(R.plurals.item_estoque_unidades, estoque, Integer.valueOf(estoque)));
            }
        }
    }

    @Override
    public final boolean validate() {
        // Without a context the dialog could not be built, so the step is refused.
        if (getContext() == null) {
            return false;
        }
        // A zero quantity is set to 1 before the total is checked, so this validation never fails
        // on quantity alone.
        if (getItemCarrinho().getQuantidade() == 0) {
            getItemCarrinho().setQuantidade(1);
        }
        // Only an exact 0.0 total stops the step with a dialog; any other total passes.
        if (getItemCarrinho().getTotal() == 0.0d) {
            MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(getContext());
            alertDialog.setTitle(R.string.atencao);
            alertDialog.setMessage(R.string.item_total_zerado);
            alertDialog.setPositiveButton(R.string.fechar, null);
            alertDialog.create().show();
            return false;
        }
        return true;
    }
}
