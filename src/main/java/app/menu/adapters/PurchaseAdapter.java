/*
 * Shows loyalty credit entries as cards, each with a logo, date, company name and credited and
 * used amounts. CORTESIA and CUPOM entries show a fixed image, while others load the ordering
 * company's logo with Picasso. The entry's status decides whether the card is dimmed and whether
 * the amounts or a status label appear. DiffUtil compares entries through CreditEntryDiffCallback.
 */
package app.menu.adapters;

import br.com.ralsano.pedemenuapp.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import com.google.android.material.color.MaterialColors;
import android.graphics.Color;
import app.ui.DateFormats;
import kotlin.jvm.functions.Function1;
import app.ui.holders.DetailCardViewHolder;
import androidx.recyclerview.widget.ListAdapter;

import br.com.ralsano.pedemenuapp.models.LoyaltyPoints;
import br.com.ralsano.pedemenuapp.models.LoyaltyStatus;
import br.com.ralsano.pedemenuapp.models.LoyaltyType;

import com.google.android.material.imageview.ShapeableImageView;
import com.squareup.picasso.Picasso;

public final class PurchaseAdapter extends ListAdapter<LoyaltyPoints, DetailCardViewHolder> {
    public final Function1 listener;

    public PurchaseAdapter(Function1 listener) {
        super(CreditEntryDiffCallback.instance);
        this.listener = listener;
    }

    @Override
    public DetailCardViewHolder onCreateViewHolder(final ViewGroup parent, final int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every row uses this one layout, so the view type argument is ignored.
        final View layoutView = inflater.inflate(2131558622, parent, false);
        Intrinsics.checkNotNullExpressionValue(layoutView, "from(context).inflate(la…tRes, this, attachToRoot)");
        final ClickActionLambda clickAction = new ClickActionLambda(this, 7);
        return new DetailCardViewHolder(layoutView, clickAction);
    }

    @Override
    public void onBindViewHolder(DetailCardViewHolder holder, int i) {
        final LoyaltyPoints creditEntry = getItem(i);
        Intrinsics.checkNotNullExpressionValue(creditEntry, "getItem(position)");

        final ShapeableImageView companyLogo = (ShapeableImageView) holder.binding.image;
        // CORTESIA and CUPOM entries always show the same drawable instead of a company logo.
        if (creditEntry.getTipo() == LoyaltyType.CORTESIA || creditEntry.getTipo() == LoyaltyType.CUPOM) {
            Picasso.get().load(2131231098)
                    .placeholder(2131230912)
                    .into(companyLogo);
        } else {
            // The logo URL is null when the entry has no order or the order has no company; the
            // placeholder covers loading, and the same drawable is shown on a load error.
            Picasso.get().load(creditEntry.getPedido() != null
                            ? creditEntry.getPedido().getEmpresa() != null
                            ? creditEntry.getPedido().getEmpresa().getLogoUrl() : null : null)
                    .placeholder(2131230912)
                    .error(2131230912)
                    .into(companyLogo);
        }

        ((TextView) holder.binding.dateText).setText(DateFormats.ddMMyyyy.toString(creditEntry.getData()));

        ((TextView) holder.binding.nameText).setText(creditEntry.getPedido() != null
                ? creditEntry.getPedido().getEmpresa() != null
                ? creditEntry.getPedido().getEmpresa().getNomeFantasia()
                : null
                : null);

        ((ConstraintLayout) holder.binding.contentLayout).setAlpha(creditEntry.getStatus() == LoyaltyStatus.CANCELADO ? 0.5f : 1f);
        // Example: an APROVADO entry shows its amounts in a palette color, and any other non-null,
        // non-cancelled status uses colorSecondary with a black fallback. A CANCELADO entry or a
        // null status hides both amounts and shows the status label instead. A null status still
        // keeps full opacity, since only CANCELADO dims the card to half. Each amount line hides
        // when its value is null or 0.0, so a used value of 0.0 hides that line while the credited
        // line stays. Each amount is first formatted by one string resource, and that result fills
        // a second one.
        if (creditEntry.getStatus() != null && creditEntry.getStatus() != LoyaltyStatus.CANCELADO) {
            ((TextView) holder.binding.statusText).setVisibility(View.GONE);
            ((TextView) holder.binding.valorText).setVisibility((creditEntry.getValor() == null || creditEntry.getValor() == 0.0) ? View.GONE : View.VISIBLE);
            ((TextView) holder.binding.valorText).setText(holder.getContext().getString(2131952187,
                    holder.getContext().getResources() != null
                            ? holder.getContext().getResources().getString(2131952280, creditEntry.getValor())
                            : null));
            ((TextView) holder.binding.valorText).setTextColor(creditEntry.getStatus() == LoyaltyStatus.APROVADO
                    ? ContextCompat.getColor(holder.getContext(), R.color.m3_ref_palette_dynamic_primary99)
                    : MaterialColors.getColor(holder.getContext(), R.attr.colorSecondary, Color.BLACK));
            ((TextView) holder.binding.valorUtilizadoText).setVisibility((creditEntry.getValorUtilizado() == null || creditEntry.getValorUtilizado() == 0.0) ? View.GONE : View.VISIBLE);
            ((TextView) holder.binding.valorUtilizadoText).setText(holder.getContext().getString(2131952115,
                    holder.getContext().getResources() != null
                            ? holder.getContext().getResources().getString(2131952280, creditEntry.getValorUtilizado())
                            : null));
        } else {
            ((TextView) holder.binding.statusText).setVisibility(View.VISIBLE);
            ((TextView) holder.binding.valorText).setVisibility(View.GONE);
            ((TextView) holder.binding.valorUtilizadoText).setVisibility(View.GONE);
        }
    }
}
