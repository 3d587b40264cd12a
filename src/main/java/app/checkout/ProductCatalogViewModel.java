package app.checkout;

import app.collections.CollectionUtils;
import app.collections.IterableUtils;
import app.core.SynchronizedLazy;
import kotlin.jvm.internal.Intrinsics;
import app.format.FormatUtils;
import app.lifecycle.ViewFinder;
import app.menu.adapters.EmptyListItem;
import app.menu.adapters.ProductListItem;
import app.menu.adapters.StoreListItem;
import app.sorting.DateComparator;
import app.util.CardUtils;

import br.com.ralsano.pedemenuapp.models.Company;
import br.com.ralsano.pedemenuapp.models.IdentifiedItem;
import br.com.ralsano.pedemenuapp.models.Produto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ProductCatalogViewModel extends androidx.lifecycle.j0_2 {
    public final SynchronizedLazy catalogState = new SynchronizedLazy(LiveDataKind.CART);
    public final androidx.lifecycle.L_2 companyLiveData = new androidx.lifecycle.L_2();
    public final androidx.lifecycle.L_2 productsLiveData = new androidx.lifecycle.L_2();

    public final androidx.lifecycle.L_2 getCatalog() {
        return (androidx.lifecycle.L_2) this.catalogState.getValue();
    }

    public final void loadCompany(Company company) {
        // A null company is rejected here, before any load is launched.
        Intrinsics.checkNotNullParameter(company, "empresa");
        CardUtils.launch(ViewFinder.getViewModelScope(this), null, new RefreshProductsTask(this, company, null), 3);
    }

    /**
     * Flattens products into one list: each category header followed by its products, categories
     * in first-seen order. An empty input gives just EmptyListItem.
     */
    public final void groupByCategory(List list) {
        // Group the products by their category, keeping first-seen order
        LinkedHashMap groupBy = new LinkedHashMap();
        for (Object item : (Iterable) list) {
            IdentifiedItem categoria = ((Produto) item).getCategoria();
            Object group = groupBy.get(categoria);
            if (group == null) {
                group = new ArrayList();
                groupBy.put(categoria, group);
            }
            ((List) group).add(item);
        }
        Set<Map.Entry> entrySet = groupBy.entrySet();
        // The map never starts with a capacity below 16, however few categories there are.
        int iU = FormatUtils.mapCapacity(IterableUtils.collectionSizeOrDefault(entrySet));
        if (iU < 16) {
            iU = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(iU);
        for (Map.Entry entry : entrySet) {
            Object key = entry.getKey();
            // A product whose category is null fails here, because the grouping map accepted null
            // as a key.
            Intrinsics.checkNotNullExpressionValue(key, "it.key");
            Iterable iterable = (Iterable) entry.getValue();
            ArrayList arrayList = new ArrayList(IterableUtils.collectionSizeOrDefault(iterable));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(new ProductListItem((Produto) it.next()));
            }
            Object storeListItem = new StoreListItem((IdentifiedItem) key);
            // Products in each category are sorted with DateComparator(12); the headers keep
            // grouping order.
            List listV0 = CollectionUtils.sortedWith(arrayList, new DateComparator(12));
            linkedHashMap.put(storeListItem, listV0);
        }
        androidx.lifecycle.L_2 productsLiveData = this.productsLiveData;
        ArrayList arrayList2 = new ArrayList();
        // Empty only when the input list was empty, since every group holds at least one product.
        if (linkedHashMap.isEmpty()) {
            arrayList2.add(EmptyListItem.INSTANCE);
        } else {
            for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                arrayList2.add(entry2.getKey());
                arrayList2.addAll((Collection) entry2.getValue());
            }
        }
        productsLiveData.k(arrayList2);
    }
}
