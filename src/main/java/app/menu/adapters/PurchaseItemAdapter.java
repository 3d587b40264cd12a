/*
 * Renders the purchase list of store headers, products and an empty-state row, each with its own
 * holder. getItemViewType maps item classes to the codes 0, 1 and 2, and onCreateViewHolder must
 * build the matching holder for each code. Binding is handed to the holder's bind, and list
 * changes are diffed with PurchaseDiffCallback.
 */
package app.menu.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.ui.holders.BaseViewHolder;
import app.ui.holders.EmptyViewHolder;
import app.ui.holders.StoreBannerViewHolder;
import app.ui.holders.TextItemViewHolder;
import androidx.recyclerview.widget.ListAdapter;
import binding.TextItemBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.ui.holders.ProductCardBinding;

public final class PurchaseItemAdapter extends ListAdapter<ListItem, BaseViewHolder> {
    public final Function1 listener;

    public PurchaseItemAdapter(Function1 listener) {
        super(PurchaseDiffCallback.INSTANCE);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        final ListItem item = getItem(position);
        // These codes must match the switch cases in onCreateViewHolder; an unmapped subtype
        // throws.
        if (item instanceof StoreListItem) return 0;
        else if (item instanceof ProductListItem) return 1;
        else if (item instanceof EmptyListItem) return 2;
        throw new ClassCastException("ViewType inválido!");
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (i) {
            case 0: {
                View layoutView = inflater.inflate(2131558505, parent, false);
                RelativeLayout root = (RelativeLayout) TextItemBinding.bind(layoutView).root;
                Intrinsics.checkNotNullExpressionValue(root, "bind.root");
                // Store headers are built without a click action.
                return new TextItemViewHolder(root);
            }

            case 1: {
                // Product cards are the only rows built with a click action.
                final ClickActionLambda clickAction = new ClickActionLambda(this, 8);
                View layoutView = inflater.inflate(2131558506, parent, false);
                MaterialCardView card = (MaterialCardView) ProductCardBinding.bind(layoutView).card;
                Intrinsics.checkNotNullExpressionValue(card, "bind.root");
                return new StoreBannerViewHolder(card, clickAction);
            }

            case 2: {
                final View layoutView = inflater.inflate(2131558504, parent, false);
                // Both children must exist; the last id tried names the missing view
                int missingId = 2131362254;
                if (ViewBindings.findChildViewById(layoutView, 2131362254) != null) {
                    missingId = 2131362765;
                    if (ViewBindings.findChildViewById(layoutView, 2131362765) != null) {
                        // The inflated root itself becomes the holder's view; the lookups above
                        // only confirm that both children exist.
                        ConstraintLayout layout = (ConstraintLayout) layoutView;
                        Intrinsics.checkNotNullExpressionValue(layout, "bind.root");
                        return new EmptyViewHolder(layout, null);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(layoutView.getResources().getResourceName(missingId)));
            }

            // Reached only for a code that getItemViewType never returns.
            default: {
                throw new ClassCastException("ViewType inválida!");
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {
        final ListItem item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        // The adapter passes the item unchanged, and each holder reads it as it needs.
        holder.bind(item);
    }
}
