/*
 * Shows one product complemento and records the customer's choices in the cart item. onViewCreated
 * reads the complemento from the fragment arguments, writes the selection-rule label and calls a
 * Firebase callable function to load its options, which ItensLoadListener puts into the list.
 * Choices go to a copy of the complemento kept in the cart item's complementos list, reached
 * through getComplementoAtual, while the fragment's own complemento holds the loaded options.
 * validate checks that copy's quantity against the minimum and maximum.
 */
package app.checkout2;

import br.com.ralsano.pedemenuapp.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralsano.pedemenuapp.models.ComplementItem;
import br.com.ralsano.pedemenuapp.models.ProductComplement;
import br.com.ralsano.pedemenuapp.views.AddProdutoNoCarrinhoActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.FirebaseFunctions;

import app.utils.FirebaseUtils;
import tasks.FunctionCallbacks;
import ui.FragmentComplementoBinding;

public class ComplementoFragment extends BaseCarrinhoFragment {
    public static final int DEFAULT_INDEX = 0;
    public FragmentComplementoBinding binding;
    public ProductComplement complemento;
    /**
     * Count of failed validate calls; it is only ever incremented, so from the third failure on,
     * every further failure also opens the dialog.
     */
    public int tentativas = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131558513, container, false);
        // id2 is updated before each lookup, so the exception at the end names the first required
        // view that is missing.
        int id2 = 2131362053;
        FrameLayout container2 = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362053);
        if (container2 != null) {
            id2 = 2131362273;
            TextView erroView = (TextView) ViewBindings.findChildViewById(rootView, 2131362273);
            if (erroView != null) {
                id2 = android.R.id.progress;
                ContentLoadingProgressBar progress = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, android.R.id.progress);
                if (progress != null) {
                    id2 = 2131362584;
                    RecyclerView itens = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362584);
                    if (itens != null) {
                        id2 = 2131362763;
                        TextView label = (TextView) ViewBindings.findChildViewById(rootView, 2131362763);
                        if (label != null) {
                            id2 = 2131362811;
                            TextView min_max_label = (TextView) ViewBindings.findChildViewById(rootView, 2131362811);
                            if (min_max_label != null) {
                                LinearLayout linearLayout = (LinearLayout) rootView;
                                this.binding = new FragmentComplementoBinding(linearLayout, container2, erroView, progress, itens, label, min_max_label, 7);
                                return linearLayout;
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
        // The binding is released with the view; ItensLoadListener checks it for null before
        // touching views, since the load can complete after this.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A complemento with a single option and exactly one required selection is picked
        // automatically: that option's quantity is set to 1 and stored in the cart copy through
        // updateItem.
        if (this.complemento != null && this.complemento.getItens().size() == 1 && this.complemento.getQuantidadeMaxima() == 1 && this.complemento.getQuantidadeMinima() == 1) {
            ComplementItem item = (ComplementItem) this.complemento.getItens().get(0);
            item.setQuantidade(1);
            updateItem(item);
        }
        // Rebinds the rows so they show the current state of the cart copy, including the
        // automatic selection above.
        if (((RecyclerView) this.binding.contentView).getAdapter() != null) {
            ((RecyclerView) this.binding.contentView).getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.complemento = new ProductComplement();
        // The "complemento" argument is required; without it the fragment fails at once rather
        // than rendering an empty step.
        if (getArguments() == null || !getArguments().containsKey("complemento")) {
            throw new RuntimeException("É necessário passar um complemento");
        }
        this.complemento = (ProductComplement) getArguments().getParcelable("complemento");
        ((TextView) this.binding.label).setText(this.complemento.getTitulo());
        String label = null;
        // Examples: min 0/max 0 gives the unlimited text, min 1/max 1 the single-choice text, min
        // 0/max 3 "no máximo 3 opções", min 2/max 4 "no mínimo 2 opções e no máximo 4 opções", and
        // min 2/max 2 only "no mínimo 2 opções", because the upper bound is appended only when it
        // exceeds the minimum.
        if ((this.complemento.getQuantidadeMinima() == 0 && this.complemento.getQuantidadeMaxima() == 0)) {
            label = "Selecione quantas opções desejar";
        } else if ((this.complemento.getQuantidadeMinima() == 1 && this.complemento.getQuantidadeMaxima() == 1)) {
            label = "Selecione apenas 1 (uma) opção";
        } else if (this.complemento.getQuantidadeMinima() == 0 && this.complemento.getQuantidadeMaxima() > 0) {
            label = "Selecione no máximo " + this.complemento.getQuantidadeMaxima() + (this.complemento.getQuantidadeMaxima() == 1 ? " opção" : " opções");
        } else if (this.complemento.getQuantidadeMinima() > 0) {
            label = "Selecione no mínimo " + this.complemento.getQuantidadeMinima() + (this.complemento.getQuantidadeMinima() == 1 ? " opção" : " opções");
            if (this.complemento.getQuantidadeMaxima() > 0 && this.complemento.getQuantidadeMaxima() > this.complemento.getQuantidadeMinima()) {
                label = label + " e no máximo " + this.complemento.getQuantidadeMaxima() + " opções";
            }
        }
        // Reached only when the minimum is negative, or the minimum is 0 and the maximum negative,
        // since every other pair matches a branch above.
        if (label == null) {
            label = "Selecione no mínimo " + this.complemento.getQuantidadeMinima() + (this.complemento.getQuantidadeMinima() == 1 ? " opção" : " opções") + " e no máximo " + this.complemento.getQuantidadeMaxima() + (this.complemento.getQuantidadeMaxima() == 1 ? " opção" : " opções");
        }
        ((TextView) this.binding.minMaxLabel).setText(label);
        // Without an attached activity nothing is loaded. Visibility 8 and 0 are View.GONE and
        // View.VISIBLE: the list and error view are hidden and the progress bar shown until
        // ItensLoadListener reports back.
        if (getActivity() != null) {
            ((RecyclerView) this.binding.contentView).setVisibility(8);
            ((TextView) this.binding.erroView).setVisibility(8);
            ((ContentLoadingProgressBar) this.binding.progress).setVisibility(0);
            FirebaseFirestore.getInstance().collection("produtos-complementos-itens");
            ProductComplement complemento = this.complemento;
            // The callable is sent the id map of the complemento, so a complemento without a
            // reference cannot be queried.
            if (complemento.getReference() == null) {
                throw new RuntimeException("Complemento do Produto não informado!");
            }
            Task continueWith = FirebaseFunctions.getInstance().getHttpsCallable("call-produtosComplementosItens-getItensByComplementoProduto").call(FirebaseUtils.toIdMap(complemento)).continueWith(new FunctionCallbacks(7));
            continueWith.addOnFailureListener(new FunctionCallbacks(8));
            // These listeners are activity-scoped, so the Tasks API removes them when the activity
            // stops; ItensLoadListener handles both the success and the failure path.
            continueWith.addOnSuccessListener(getActivity(), new ItensLoadListener(this));
            continueWith.addOnFailureListener(getActivity(), new ItensLoadListener(this));
        }
    }

    @Override
    public final boolean validate() {
        if (this.complemento == null) {
            return false;
        }
        // Passes when the minimum is not positive or is reached, and the maximum is not positive
        // or not exceeded. With min 1/max 3, a quantity of 0 fails, 2 passes and 4 fails.
        if ((this.complemento.getQuantidadeMinima() <= 0 || getComplementoAtual().getQuantidade() >= this.complemento.getQuantidadeMinima()) && !(this.complemento.getQuantidadeMaxima() > 0 && getComplementoAtual().getQuantidade() > this.complemento.getQuantidadeMaxima())) {
            return true;
        }
        // On failure the rule label shakes to draw attention to the limit it states.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        ((TextView) this.binding.minMaxLabel).startAnimation(animation);
        this.tentativas++;
        // The dialog repeats the label text; getContext is checked because the builder needs a
        // context.
        if (this.tentativas >= 3 && getContext() != null) {
            MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(getContext());
            dialog.setTitle(R.string.item_selecao_invalida);
            dialog.setMessage(((TextView) this.binding.minMaxLabel).getText());
            dialog.setPositiveButton(R.string.entendi, null);
            dialog.create().show();
        }
        return false;
    }

    public final void updateItem(ComplementItem item) {
        // Items are matched with contains and indexOf, so equals decides whether the item replaces
        // an existing entry or is appended.
        if (getComplementoAtual().getItens().contains(item)) {
            int index = getComplementoAtual().getItens().indexOf(item);
            getComplementoAtual().getItens().set(index, item);
            // In both branches the host's total text is then refreshed from the cart item's total,
            // read after the list change.
            CarrinhoHost activity = this.host;
            ((AddProdutoNoCarrinhoActivity) activity).binding.textoTotal.setText(((AddProdutoNoCarrinhoActivity) activity).getString(2131952279, Double.valueOf(((AddProdutoNoCarrinhoActivity) activity).cartItem.getTotal())));
            return;
        }
        getComplementoAtual().getItens().add(item);
        CarrinhoHost activity2 = this.host;
        ((AddProdutoNoCarrinhoActivity) activity2).binding.textoTotal.setText(((AddProdutoNoCarrinhoActivity) activity2).getString(2131952279, Double.valueOf(((AddProdutoNoCarrinhoActivity) activity2).cartItem.getTotal())));
    }

    /**
     * Returns the cart item's entry equal to this.complemento, adding a copy made with the
     * ProductComplement copy constructor on first use; later calls find that copy through equals,
     * so every selection is written to the cart item and not to the fragment's template.
     */
    public final ProductComplement getComplementoAtual() {
        if (!getItemCarrinho().getComplementos().contains(this.complemento)) {
            getItemCarrinho().getComplementos().add(new ProductComplement(this.complemento));
        }
        int index = getItemCarrinho().getComplementos().indexOf(this.complemento);
        return (ProductComplement) getItemCarrinho().getComplementos().get(index);
    }


}
