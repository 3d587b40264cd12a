/*
 * Lists the options of the fragment's complemento and shows, for each one, the state stored in the
 * cart copy from getComplementoAtual. onCreateViewHolder picks a single row layout for the whole
 * list from the complemento's limits, and bindComplementItem checks each row's check box or radio
 * button, or fills its quantity counter, from that copy. The adapter reads the same
 * ProductComplement object that ItensLoadListener fills, so getItemCount follows its item list.
 */
package app.checkout2;

import br.com.ralsano.pedemenuapp.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralsano.pedemenuapp.models.ComplementItem;
import br.com.ralsano.pedemenuapp.models.ProductComplement;

import app.ui.holders.ComplementOptionBinding;
import app.ui.holders.ComplementStepperBinding;
import app.ui.holders.ComplementViewHolder;
import app.ui.holders.ProductItemViewHolder;

public final class ComplementoItensAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ComplementoFragment fragment;
    /**
     * Template complemento: rows come from its item list, while selections are read from the cart
     * copy.
     */
    public final ProductComplement complemento;

    public ComplementoItensAdapter(ComplementoFragment fragment, ProductComplement complemento) {
        this.fragment = fragment;
        this.complemento = complemento;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindComplementItem((ProductItemViewHolder) holder, position);
    }

    @Override
    public final int getItemCount() {
        return complemento.getItens().size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder dataItemViewHolder = null;
        // The row layout depends on the complemento's selection limits
        int type = 0;
        // viewType is ignored, so every row uses the same layout. Examples: min 1/max 1 gives
        // radio rows; min 0/max 1 gives check rows; min 0/max 3 gives check rows only when
        // hasItemComQtdMaxDiferenteDeUm returns false, and quantity rows otherwise.
        if (complemento.getQuantidadeMaxima() == 1 && complemento.getQuantidadeMinima() == 1) {
            type = 1;
        } else if (complemento.getQuantidadeMaxima() == 1 && complemento.getQuantidadeMinima() == 0 || !complemento.hasItemComQtdMaxDiferenteDeUm()) {
            type = 2;
        }
        switch (type) {
            case 0:
                // Holder type codes differ from the local type: quantity rows use 1, radio rows 2
                // and check rows 0, which are the values bindComplementItem switches on.
                dataItemViewHolder = new ComplementViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_complemento_quantidade, parent, false), complemento, this, 1);
                break;
            case 1:
                dataItemViewHolder = new ComplementViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_complemento_radio, parent, false), complemento, this, 2);
                break;
            case 2:
                dataItemViewHolder = new ComplementViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_complemento_check, parent, false), complemento, this, 0);
                break;
        }
        return dataItemViewHolder;
    }

    public final void bindComplementItem(ProductItemViewHolder holder, int position) {
        holder.item = (ComplementItem) complemento.getItens().get(position);
        holder.bindItem(holder.item);
        ComplementItem complementItem = (ComplementItem) complemento.getItens().get(position);
        // owner points at the cart copy, so the holder's edits are applied to the cart item.
        holder.owner = fragment.getComplementoAtual();
        // A row counts as selected when an equal option is in the cart copy's item list.
        boolean contains = fragment.getComplementoAtual().getItens().contains(complementItem);
        ComplementViewHolder complementHolder = (ComplementViewHolder) holder;
        Object binding = complementHolder.binding;
        switch (complementHolder.type) {
            // Type 0 rows mark the check box, type 2 rows mark the radio button, and quantity rows
            // have no check control, since their count is filled below.
            case 0:
                ((CheckBox) ((ComplementOptionBinding) binding).firstView).setChecked(contains);
                break;
            case 1:
                break;
            default:
                ((RadioButton) ((ComplementOptionBinding) binding).secondView).setChecked(contains);
                break;
        }
        // Only quantity rows show a stored count, read from the matching entry of the cart copy.
        if (fragment.getComplementoAtual().hasComplementoItemContainsUmItem(complementItem)) {
            int indexItem = fragment.getComplementoAtual().getItens().indexOf(complementItem);
            int quantidade = ((ComplementItem) fragment.getComplementoAtual().getItens().get(indexItem)).getQuantidade();
            switch (complementHolder.type) {
                case 1:
                    ((TextView) ((ComplementStepperBinding) binding).quantityView).setText(String.valueOf(quantidade));
                    break;
            }
        }
    }
}
