package app.sorting;

import java.util.Comparator;

import app.menu.adapters.ProductListItem;
import br.com.ralsano.pedemenuapp.models.Company;
import br.com.ralsano.pedemenuapp.models.Cidade;
import kotlin.comparisons.ComparisonsKt;

/**
 * The app's comparators, one class keyed by kind: 5 orders cities by name, 6 companies by trade name,
 * 11 companies by their order, 12 product rows by product name; any other kind compares the values themselves (dates).
 */
public final class KindComparator implements Comparator<Object> {
    public final int kind;

    public KindComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 5:
                return ComparisonsKt.compareValues(((Cidade) a).getNome(), ((Cidade) b).getNome());
            case 6:
                return ComparisonsKt.compareValues(((Company) a).getNomeFantasia(), ((Company) b).getNomeFantasia());
            case 11:
                return ComparisonsKt.compareValues(((Company) a).getOrder(), ((Company) b).getOrder());
            case 12:
                return ComparisonsKt.compareValues(((ProductListItem) a).product.getNome(), ((ProductListItem) b).product.getNome());
            default:
                return ComparisonsKt.compareValues((Comparable) a, (Comparable) b);
        }
    }
}
