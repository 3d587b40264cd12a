/*
 * Diffs OpeningHours lists. Rows are the same item when getDesc() matches, and unchanged when
 * funcionamento, getAberto() and isToday() all match. When the day that counts as today moves,
 * both the old and the new today row therefore rebind.
 */
package app.menu.adapters;

import kotlin.jvm.internal.Intrinsics;

import br.com.ralsano.pedemenuapp.models.OpeningHours;

import org.jetbrains.annotations.NotNull;

import androidx.recyclerview.widget.DiffUtil;

public final class OpeningHoursDiffCallback extends DiffUtil.ItemCallback {
    @NotNull
    public static final OpeningHoursDiffCallback instance = new OpeningHoursDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        OpeningHours openingHours = (OpeningHours) obj;
        OpeningHours openingHours2 = (OpeningHours) obj2;
        // funcionamento is compared through equals, with two nulls counting as equal.
        return Intrinsics.areEqual(openingHours.getFuncionamento(), openingHours2.getFuncionamento()) && Intrinsics.areEqual(openingHours.getAberto(), openingHours2.getAberto()) && openingHours.isToday() == openingHours2.isToday();
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        OpeningHours openingHours = (OpeningHours) obj;
        OpeningHours openingHours2 = (OpeningHours) obj2;
        return Intrinsics.areEqual(openingHours.getDesc(), openingHours2.getDesc());
    }
}
