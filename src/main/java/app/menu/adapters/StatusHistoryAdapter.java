/*
 * Draws a history of OrderStatus entries, one row per LogWrapper. Each row shows the status
 * description, an optional date and an optional reason, tinted as an error for cancelled or
 * rejected statuses. The status and the wrapper's selected flag together pick the icon. The
 * selected flag also sets the row's opacity and decides which of the info layout and the spacer
 * are shown.
 */
package app.menu.adapters;

import br.com.ralsano.pedemenuapp.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.color.MaterialColors;
import android.graphics.Color;
import app.ui.DateFormats;
import androidx.core.content.ContextCompat;
import app.ui.holders.OrderStatusSwitchMap;
import app.ui.holders.ProductViewHolder;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import kotlin.text.StringsKt;

import br.com.ralsano.pedemenuapp.models.OrderStatus;
import br.com.ralsano.pedemenuapp.models.StatusHistorico;

public final class StatusHistoryAdapter extends ListAdapter<LogWrapper, ProductViewHolder> {

    public StatusHistoryAdapter(final DiffUtil.ItemCallback<LogWrapper> callback) {
        super(callback);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Every row uses the same layout, so the view type is ignored.
        final View view = inflater.inflate(2131558540, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");

        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int i) {
        final LogWrapper logWrapper = getItem(i);
        Intrinsics.checkNotNullExpressionValue(logWrapper, "getItem(position)");

        // The wrapped log supplies every shown field; only the selected flag comes from the
        // wrapper.
        final StatusHistorico statusHistorico = logWrapper.log;

        ((TextView) holder.binding.statusText).setText(statusHistorico.getStatus() != null ? statusHistorico.getStatus().getDescricao() : null);

        // A null date hides the date line rather than showing empty text.
        if (statusHistorico.getData() != null) {
            ((TextView) holder.binding.dateText).setVisibility(View.VISIBLE);
            ((TextView) holder.binding.dateText).setText(DateFormats.ddMMyyyy_HHmm.toString(statusHistorico.getData()));
        } else {
            ((TextView) holder.binding.dateText).setVisibility(View.GONE);
        }

        // Blank reasons, such as ones made only of spaces, are hidden like null ones. CANCELADO
        // and REJEITADO use colorError, and other statuses use a different theme attribute; both
        // fall back to black.
        if (statusHistorico.getMotivo() != null && !StringsKt.isBlank(statusHistorico.getMotivo())) {
            ((TextView) holder.binding.reasonText).setVisibility(View.VISIBLE);
            ((TextView) holder.binding.reasonText).setText(statusHistorico.getMotivo());
            ((TextView) holder.binding.reasonText).setTextColor(MaterialColors.getColor(holder.getContext(),
                    statusHistorico.getStatus() != OrderStatus.CANCELADO && statusHistorico.getStatus() != OrderStatus.REJEITADO
                            ? 2130968872
                            : R.attr.colorError, Color.BLACK));
        } else {
            ((TextView) holder.binding.reasonText).setVisibility(View.GONE);
        }

        final ImageView icon = (ImageView) holder.binding.icon;
        final Context context = holder.getContext();
        final OrderStatus status = statusHistorico.getStatus();
        int statusIndex;
        // A null status gets -1, which matches none of the checks below, so it takes the default
        // icon.
        if (status == null) {
            statusIndex = -1;
        } else {
            // Maps the enum through the shared switch table, so the checks below test its codes
            // rather than raw ordinals.
            statusIndex = OrderStatusSwitchMap.$SwitchMap$br$com$ralsano$pedemenuapp$models$OrderStatus[status.ordinal()];
        }
        final boolean selected = logWrapper.selected;
        // Pick the status icon; the third mapped status differs when the entry is not selected
        int iconRes;
        // Example: code 1 or 2 gives one icon; code 3 gives the default icon when selected and
        // another icon otherwise; every other code gets the default.
        if (statusIndex != 1 && statusIndex != 2) {
            iconRes = 2131230937;
            if (statusIndex == 3 && !selected) {
                iconRes = 2131230956;
            }
        } else {
            iconRes = 2131230939;
        }
        icon.setImageDrawable(ContextCompat.getDrawable(context, iconRes));
        // A selected row is fully opaque, with its info layout hidden but still taking space, and
        // the spacer follows the reason's visibility.
        if (selected) {
            holder.binding.getRoot().setAlpha(1.0f);
            ((LinearLayout) holder.binding.infoLayout).setVisibility(View.INVISIBLE);
            ((Space) holder.binding.spacer).setVisibility(((TextView) holder.binding.reasonText).getVisibility());
        } else {
            // Other rows are dimmed to half opacity and show both the info layout and the spacer.
            holder.binding.getRoot().setAlpha(0.5f);
            ((LinearLayout) holder.binding.infoLayout).setVisibility(View.VISIBLE);
            ((Space) holder.binding.spacer).setVisibility(View.VISIBLE);
        }
    }
}
