/*
 * Fills one store card from a Company on each bind call. The binding looks up the card's child
 * views once in the constructor, and bind then only writes to them. Logo, name, description,
 * rating, details and opacity are all rewritten on every call, so no value from a company bound
 * earlier stays on the card.
 */
package app.ui.holders;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

import app.menu.adapters.ClickActionLambda;
import app.menu.adapters.CompanyHolder;
import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.models.Company;
import br.com.ralsano.pedemenuapp.models.TempoEntrega;
import cards.CardBinding;

/**
 * Store card of the home list: logo, name, description, rating, delivery time and distance. A
 * store that is not open is shown faded.
 */
public final class CardSummaryViewHolder extends BaseCardViewHolder {

    public final CardBinding binding;

    public CardSummaryViewHolder(MaterialCardView view, ClickActionLambda clickAction) {
        super(view, clickAction);
        binding = CardBinding.bind(view);
    }

    @Override
    public final void bind(Object obj) {
        // bind takes Object, so anything other than a CompanyHolder throws ClassCastException.
        Company company = ((CompanyHolder) obj).company;
        // The same placeholder shows while the logo loads and when loading fails.
        Picasso.get().load(company.getLogoUrl()).placeholder(R.drawable.logo_placeholder).error(R.drawable.logo_placeholder).into(binding.logo);
        binding.name.setText(company.getNomeFantasia());
        binding.description.setText(company.getDescricao());
        // A blank description such as "  " hides the line just as null does.
        binding.description.setVisibility(company.getDescricao() == null || company.getDescricao().trim().isEmpty() ? View.GONE : View.VISIBLE);
        Float avgRating = company.getAvgRating();
        binding.rating.setVisibility(avgRating == null ? View.GONE : View.VISIBLE);
        // One decimal is kept, so 4.25 shows as ★ 4.3, or ★ 4,3 in a locale that uses a decimal
        // comma.
        binding.rating.setText(avgRating == null ? null : String.format(Locale.getDefault(), "★ %.1f", avgRating));
        ArrayList<String> details = new ArrayList<>();
        TempoEntrega tempoEntrega = company.getTempoEntrega();
        // A maximum of 0 means no estimate, and the time is left out. A minimum of 30 and a
        // maximum of 45 fill card_empresa_tempo with 30 and 45.
        if (tempoEntrega != null && tempoEntrega.getTempoMaximo() > 0) {
            details.add(getContext().getString(R.string.card_empresa_tempo, tempoEntrega.getTempoMinimo(), tempoEntrega.getTempoMaximo()));
        }
        if (company.getDistanceDescription() != null) {
            details.add(company.getDistanceDescription());
        }
        // Time and distance give "time • distance", a single part shows alone, and no parts leave
        // the text empty.
        binding.details.setText(String.join(" • ", details));
        // A closed store still shows its card, drawn at half opacity.
        itemView.setAlpha(company.isAberta() ? 1.0f : 0.5f);
    }
}
