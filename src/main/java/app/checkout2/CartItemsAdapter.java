/*
 * Renders a flat list of price summary rows in which SummaryGroup entries become header rows and
 * all other entries, read as SummaryItem, become label-and-value rows. The view type computed from
 * each element's class picks the holder in onCreateViewHolder. onBindViewHolder repeats the same
 * test to cast the holder and fill its text, and amounts are formatted through the owning
 * fragment's string resources.
 */
package app.checkout2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralsano.pedemenuapp.models.SummaryGroup;
import br.com.ralsano.pedemenuapp.models.SummaryItem;

import app.menu.adapters.ListItem;

import java.util.ArrayList;
import java.util.List;

public final class CartItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ItemProdutoFragment owner;
    /**
     * Holds ListItem elements; any element that is not a SummaryGroup must be a SummaryItem, or
     * the cast during binding fails.
     */
    public final List items;

    public CartItemsAdapter(ItemProdutoFragment owner, ArrayList items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return items.get(position) instanceof SummaryGroup ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (type) {
            case 0:
                return new HeaderItemViewHolder(inflater.inflate(2131558459, parent, false));
            case 1:
                return new PriceItemViewHolder(this,inflater.inflate(2131558460, parent, false));
            // Reached only for a type other than 0 or 1, which getItemViewType here never returns.
            default:
                throw new IllegalStateException("ListItem.TYPE inválido!");
        }
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItem listItem = (ListItem)this.items.get(position);
        // Recomputes the same test as getItemViewType, so the holder cast matches the holder built
        // for this position.
        int type = listItem instanceof SummaryGroup ? 0 : 1;
        if (type != 0) {
            if (type == 1) {
                PriceItemViewHolder holderPrice = (PriceItemViewHolder)holder;
                SummaryItem item = (SummaryItem)listItem;
                ((TextView)holderPrice.binding.titleView).setText(item.getDescricao());
                // A zero amount hides the value with INVISIBLE (4) rather than GONE, so the row
                // keeps its layout; any other amount is made VISIBLE (0) and passed as the format
                // argument of the string resource.
                if (item.getValor() != 0.0D) {
                    ((TextView)holderPrice.binding.valueView).setVisibility(0);
                    ((TextView)holderPrice.binding.valueView).setText(holderPrice.adapter.owner.getString(2131952279, item.getValor()));
                } else {
                    ((TextView)holderPrice.binding.valueView).setVisibility(4);
                }
            }

        } else {
            HeaderItemViewHolder headerHolder = (HeaderItemViewHolder)holder;
            SummaryGroup headerItem = (SummaryGroup)listItem;
            ((TextView)headerHolder.binding.btnLogin).setText(headerItem.getDescricao());
        }
    }
}
