/*
 * DiffUtil callback that matches orders by id and treats a matched order as unchanged whenever its
 * status is the same, so edits to any other field leave the row as it is.
 */
package app.menu.adapters;

import br.com.ralsano.pedemenuapp.models.BaseModel;
import br.com.ralsano.pedemenuapp.models.Order;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class OrderStatusDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        Order old = (Order) oldObject;
        Order newItem = (Order) newObject;
        return old.getStatus() == newItem.getStatus();
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        BaseModel old = (Order) oldObject;
        BaseModel newItem = (Order) newObject;
        return Intrinsics.areEqual(old.getId(), newItem.getId());
    }
}
