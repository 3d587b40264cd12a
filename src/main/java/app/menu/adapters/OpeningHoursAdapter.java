/*
 * Lists OpeningHours rows. onCreateViewHolder inflates a layout into an OpeningHoursViewHolder,
 * whose binding supplies a day label, a status label, a container and two time fields;
 * onBindViewHolder fills these from the item. The diff callback comes from the constructor, so the
 * caller decides how rows are matched. Every bind writes each view on both branches of each
 * condition, so recycled rows never carry over text, visibility or bold state from an earlier
 * item.
 */
package app.menu.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;


import br.com.ralsano.pedemenuapp.models.HorarioFuncionamento;
import br.com.ralsano.pedemenuapp.models.OpeningHours;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import org.jetbrains.annotations.NotNull;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.text.StringsKt;

/**
 * Takes any DiffUtil.ItemCallback; OpeningHoursDiffCallback.instance compares the same fields this bind
 * reads.
 */
public final class OpeningHoursAdapter extends ListAdapter {
    public OpeningHoursAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        OpeningHoursViewHolder openingHoursViewHolder = (OpeningHoursViewHolder) holder;
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        // getItem reads from the currently submitted list, and the cast requires its elements to
        // be OpeningHours.
        OpeningHours openingHours = (OpeningHours) item;
        // Visibility uses the platform constants 8 (GONE) and 0 (VISIBLE). getAberto() is compared
        // with Boolean.TRUE, so a null value behaves like false: the status label shows and the
        // tertiary container hides.
        OpeningHoursBinding activityPedidosBinding = openingHoursViewHolder.binding;
        ((TextView) activityPedidosBinding.diaTextView).setText(openingHours.getDesc());
        ((TextView) activityPedidosBinding.statusLabel).setVisibility(Intrinsics.areEqual(openingHours.getAberto(), Boolean.TRUE) ? 8 : 0);
        ((LinearLayout) activityPedidosBinding.tertiary).setVisibility(Intrinsics.areEqual(openingHours.getAberto(), Boolean.TRUE) ? 0 : 8);
        TextView textView = (TextView) activityPedidosBinding.primary;
        // morning hours, blank entries left out
        HorarioFuncionamento funcionamento = openingHours.getFuncionamento();
        // getFuncionamento() is read again for each value and may be null; in that case both
        // morning values are null and the field ends up empty.
        String aberturaManha = funcionamento != null ? funcionamento.getAberturaManha() : null;
        HorarioFuncionamento funcionamento1 = openingHours.getFuncionamento();
        String fechamentoManha = funcionamento1 != null ? funcionamento1.getFechamentoManha() : null;
        // Null and blank values are dropped before joining with a bullet separator. 08:00 and
        // 12:00 give "08:00 • 12:00", 08:00 with a blank closing time gives just "08:00", and two
        // nulls give an empty string.
        List<String> asList = ArraysKt.asList(new String[]{aberturaManha, fechamentoManha});
        ArrayList arrayList = new ArrayList<>();
        Iterator it = asList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((String) next) != null && !StringsKt.isBlank((String) next)) {
                arrayList.add(next);
            }
        }
        // A limit of -1 means no truncation, so the "..." argument never appears in the text.
        textView.setText(CollectionsKt.joinToString(arrayList, " \u2022 ", "", "", -1, "...", null));
        TextView textView2 = (TextView) activityPedidosBinding.secondary;
        // afternoon hours, blank entries left out
        HorarioFuncionamento funcionamento2 = openingHours.getFuncionamento();
        // Applies the same filtering and joining as the morning pair, this time to the afternoon
        // opening and closing values.
        String aberturaTarde = funcionamento2 != null ? funcionamento2.getAberturaTarde() : null;
        HorarioFuncionamento funcionamento3 = openingHours.getFuncionamento();
        String fechamentoTarde = funcionamento3 != null ? funcionamento3.getFechamentoTarde() : null;
        List<String> asList2 = ArraysKt.asList(new String[]{aberturaTarde, fechamentoTarde});
        ArrayList arrayList2 = new ArrayList<>();
        Iterator it2 = asList2.iterator();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            if (((String) next2) != null && !StringsKt.isBlank((String) next2)) {
                arrayList2.add(next2);
            }
        }
        textView2.setText(CollectionsKt.joinToString(arrayList2, " \u2022 ", "", "", -1, "...", null));
        // The four text views turn bold when isToday() is true and go back to the plain face
        // otherwise, so only today's row stands out, even after recycling.
        TextView textView3 = (TextView) activityPedidosBinding.primary;
        Intrinsics.checkNotNullExpressionValue(textView3, "bind.horaAbreManhaTextView");
        OpeningHoursViewHolder.setBoldText(textView3, openingHours.isToday());
        TextView textView4 = (TextView) activityPedidosBinding.secondary;
        Intrinsics.checkNotNullExpressionValue(textView4, "bind.horaAbreTardeTextView");
        OpeningHoursViewHolder.setBoldText(textView4, openingHours.isToday());
        TextView textView5 = (TextView) activityPedidosBinding.diaTextView;
        Intrinsics.checkNotNullExpressionValue(textView5, "bind.diaTextView");
        OpeningHoursViewHolder.setBoldText(textView5, openingHours.isToday());
        TextView textView6 = (TextView) activityPedidosBinding.statusLabel;
        Intrinsics.checkNotNullExpressionValue(textView6, "bind.fechadoTextView");
        OpeningHoursViewHolder.setBoldText(textView6, openingHours.isToday());
    }

    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Inflated against the parent without attaching. The holder's constructor then looks up
        // the child views and throws if any of them is missing.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(2131558537, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new OpeningHoursViewHolder(inflate);
    }
}
