package app.checkout2;

import D0.A0_2;

import adapters.DataAdapter;

import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralsano.pedemenuapp.models.ComplementItem;
import br.com.ralsano.pedemenuapp.models.ProductComplement;

import databinding.BottomSheetBinding;
import holders.ComplementItemHolder;
import app.ui.holders.ComplementViewHolder;
import app.ui.holders.ItemHolder;
import ui.EnderecosBinding;

/**
 * Lists one complemento's items. The row layout follows the complemento's selection limits, and
 * the checked state follows the cart's copy of the complemento.
 */
public final class ComplementoItensAdapter extends DataAdapter {
    public final ComplementoFragment fragment;
    public final ProductComplement complemento;

    public ComplementoItensAdapter(ComplementoFragment fragment, ProductComplement complemento) {
        super(complemento.getItens());
        this.fragment = fragment;
        this.complemento = complemento;
    }

    @Override
    public final void g(A0_2 holder, int position) {
        bindComplementItem((ComplementItemHolder) holder, position);
    }

    @Override
    public final A0_2 h(int viewType, RecyclerView parent) {
        A0_2 dataItemViewHolder = null;
        // The row layout depends on the complemento's selection limits
        int type = 0;
        // Adapter type 1 (min 1, max 1) builds holder type 2, bound as a radio button. Adapter
        // type 2 builds holder type 0, bound as a checkbox. Adapter type 0 builds holder type 1,
        // which shows a quantity.
        if (complemento.getQuantidadeMaxima() == 1 && complemento.getQuantidadeMinima() == 1) {
            type = 1;
        } else if (complemento.getQuantidadeMaxima() == 1 && complemento.getQuantidadeMinima() == 0 || !complemento.hasQtdMaxDobItensDoComplementoIgualAUm()) {
            type = 2;
        }
        switch (type) {
            case 0:
                dataItemViewHolder = new ComplementViewHolder(LayoutInflater.from(fragment.n()).inflate(2131558475, parent, false), complemento, this, 1);
                break;
            case 1:
                dataItemViewHolder = new ComplementViewHolder(LayoutInflater.from(fragment.n()).inflate(2131558640, parent, false), complemento, this, 2);
                break;
            case 2:
                dataItemViewHolder = new ComplementViewHolder(LayoutInflater.from(fragment.n()).inflate(2131558469, parent, false), complemento, this, 0);
                break;
        }
        return dataItemViewHolder;
    }

    @Override
    public final void bindItem(ItemHolder holder, int position) {
        bindComplementItem((ComplementItemHolder) holder, position);
    }

    public final void bindComplementItem(ComplementItemHolder holder, int position) {
        super.bindItem(holder, position);
        // The row data comes from the loaded list, while the checked state and quantity come from
        // the cart copy; matching relies on ComplementItem equality.
        ComplementItem complementItem = (ComplementItem) complemento.getItens().get(position);
        // getComplementoAtual() adds the complemento to the cart when it is absent, so binding a
        // row can change the cart.
        holder.owner = fragment.getComplementoAtual();
        boolean contains = fragment.getComplementoAtual().getItens().contains(complementItem);
        ComplementViewHolder complementHolder = (ComplementViewHolder) holder;
        Object binding = complementHolder.binding;
        switch (complementHolder.type) {
            case 0:
                ((CheckBox) ((BottomSheetBinding) binding).checkBox).setChecked(contains);
                break;
            case 1:
                break;
            default:
                ((RadioButton) ((BottomSheetBinding) binding).radioButton).setChecked(contains);
                break;
        }
        if (fragment.getComplementoAtual().hasComplementoItemContainsUmItem(complementItem)) {
            int indexItem = fragment.getComplementoAtual().getItens().indexOf(complementItem);
            int quantidade = ((ComplementItem) fragment.getComplementoAtual().getItens().get(indexItem)).getQuantidade();
            switch (complementHolder.type) {
                // Only quantity rows show the count stored in the cart.
                case 1:
                    ((TextView) ((EnderecosBinding) binding).contentView).setText(String.valueOf(quantidade));
                    break;
            }
        }
    }
}
