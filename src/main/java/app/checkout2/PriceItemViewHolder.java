/*
 * Holds a summary value row, binding its description and value TextViews and keeping the adapter
 * so binding code can reach the owning fragment's resources; construction fails if either view is
 * missing.
 */
package app.checkout2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import support.ItemResumoValorBinding;

public final class PriceItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemResumoValorBinding binding;
    public final CartItemsAdapter adapter;

    public PriceItemViewHolder(CartItemsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // missingId follows the lookups: it starts as the description id and switches to the value
        // id before the second lookup, so the exception names the first view that was not found.
        int missingId = 2131362098;
        TextView descriptionView = (TextView) ViewBindings.findChildViewById(itemView, 2131362098);
        if (descriptionView != null) {
            missingId = 2131362876;
            TextView valueView = (TextView) ViewBindings.findChildViewById(itemView, 2131362876);
            if (valueView != null) {
                // Success returns early, so falling through means a lookup failed; the root view
                // must be a LinearLayout.
                binding = new ItemResumoValorBinding((LinearLayout) itemView, descriptionView, valueView, 14, 0);
                return;
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
