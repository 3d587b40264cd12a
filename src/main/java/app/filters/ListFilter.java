/*
 * Filtering walks the adapter's full data set, keeps every item whose normalized name contains the
 * normalized query, and publishResults hands that list to adapter.setItems. The data set is read
 * on each call, and the shown list is replaced by setItems.
 */
package app.filters;

import android.widget.Filter;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.menu.adapters.FilterableCityAdapter;
import br.com.ralsano.pedemenuapp.models.Bairro;
import br.com.ralsano.pedemenuapp.models.Cidade;

/**
 * Filters a search list by name: mode 1 neighbourhoods (Bairro), mode 2 cities (Cidade). The
 * search ignores case and accents, and an empty query shows the whole list.
 */
public final class ListFilter extends Filter {
    public final FilterableCityAdapter adapter;
    public final int mode;

    public ListFilter(FilterableCityAdapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    /**
     * Splits accented letters into a base letter plus combining marks, then strips the marks, so
     * "São Paulo " becomes "sao paulo". A null text becomes "".
     */
    private static String normalize(String text) {
        String decomposed = Normalizer.normalize(text == null ? "" : text, Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase(Locale.ROOT).trim();
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String query = normalize(constraint == null ? null : constraint.toString());
        List<Object> filtered = new ArrayList<>();
        for (Object item : adapter.getDataSet()) {
            // Any mode other than 1 casts the item to Cidade, so an item of the other type throws
            // ClassCastException.
            String name = mode == 1 ? ((Bairro) item).getNormalizedNome() : ((Cidade) item).getNome();
            // The query is trimmed, so a blank query such as "  " matches every item.
            if (query.isEmpty() || normalize(name).contains(query)) {
                filtered.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = filtered;
        results.count = filtered.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.setItems((List) results.values);
    }
}
