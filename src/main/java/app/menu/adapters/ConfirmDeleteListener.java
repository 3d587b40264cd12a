/*
 * Handles long presses on a row of a SelectableCartAdapter. Each press opens a new Material alert
 * dialog. Its positive button runs a ClickActionListener that holds kind 0, the adapter and the
 * pressed holder; its negative button has no listener and only closes the dialog.
 */
package app.menu.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.ui.holders.OrderItemViewHolder;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ConfirmDeleteListener implements View.OnLongClickListener {
    public final OrderItemViewHolder holder;

    public final SelectableCartAdapter owner;

    public ConfirmDeleteListener(final OrderItemViewHolder holder,
    final SelectableCartAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(final View v) {
        OrderItemViewHolder holder = this.holder;
        // Both fields are checked on every press, so a listener built with a null holder or owner
        // throws before any dialog appears.
        Intrinsics.checkNotNullParameter(holder, "$holder");
        SelectableCartAdapter owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(holder.itemView.getContext());
        builder.setTitle(2131952286);
        builder.setMessage(2131952033);
        builder.setPositiveButton(2131952217, new ClickActionListener(0, owner, holder));
        builder.setNegativeButton(2131951699, null);
        builder.create().show();
        return false;
    }
}
