/*
 * Diffs status-history entries, keying each row on its OrderStatus so that a status keeps its row
 * across updates.
 */
package app.menu.adapters;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

public final class StatusItemDiffCallback extends DiffUtil.ItemCallback<LogWrapper> {

    public static final StatusItemDiffCallback INSTANCE = new StatusItemDiffCallback();

    @Override
    public boolean areItemsTheSame(LogWrapper oldItem, LogWrapper newItem) {
        // Identity is the status alone, so two entries with the same status, including two null
        // ones, count as one item.
        return oldItem.log.getStatus() == newItem.log.getStatus();
    }

    @Override
    public boolean areContentsTheSame(LogWrapper oldItem, LogWrapper newItem) {
        // Selection, reason and date decide whether a row rebinds, since the status is already
        // equal here.
        return oldItem.selected == newItem.selected &&
                Intrinsics.areEqual(oldItem.log.getMotivo(), newItem.log.getMotivo()) &&
                Intrinsics.areEqual(oldItem.log.getData(), newItem.log.getData());
    }
}
