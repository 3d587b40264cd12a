/*
 * DiffUtil item callback for OrderItem lists, shared through its single static instance. Rows
 * count as the same item when their ids match, and only then are their contents compared to decide
 * whether the row is rebound.
 */
package app.menu.adapters;

import br.com.ralsano.pedemenuapp.models.BaseModel;
import br.com.ralsano.pedemenuapp.models.OrderItem;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class CartItemDiffCallback extends DiffUtil.ItemCallback {
    public static final CartItemDiffCallback instance;

    static {
        instance = new CartItemDiffCallback();
    }

    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        OrderItem old = (OrderItem) oldObject;
        OrderItem newItem = (OrderItem) newObject;
        // Product name, total, complements, quantity and observation must all match.
        // Intrinsics.areEqual treats two nulls as equal, but getProduto() is dereferenced
        // directly, so both items need a product.
        return Intrinsics.areEqual(old.getProduto().getNome(), newItem.getProduto().getNome())
                && old.getTotal() == newItem.getTotal()
                && Intrinsics.areEqual(old.getComplementos(), newItem.getComplementos())
                && old.getQuantidade() == newItem.getQuantidade()
                && Intrinsics.areEqual(old.getObservacao(), newItem.getObservacao())
                && old.getTotal() == newItem.getTotal();
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        BaseModel old = (OrderItem) oldObject;
        BaseModel newItem = (OrderItem) newObject;
        return Intrinsics.areEqual(old.getId(), newItem.getId());
    }
}
