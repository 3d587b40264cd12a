/*
 * Holds a store's catalog screen state: a lazily created Company LiveData, a Resource LiveData for
 * the company, and a flat list of adapter rows. loadCompany and refresh start RefreshProductsTask
 * and RefreshCompanyTask in viewModelScope. groupByCategory turns a product list into rows where
 * each category header is followed by its sorted products, or a single EmptyListItem when there
 * are no products.
 */
package app.checkout;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import br.com.ralsano.pedemenuapp.models.Resource;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.menu.adapters.EmptyListItem;
import app.menu.adapters.ProductListItem;
import app.menu.adapters.StoreListItem;
import app.sorting.KindComparator;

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

public final class ProductCatalogViewModel extends ViewModel {
    /**
     * Built by LiveDataKind.CART on the first getCatalog call, starting with no value.
     */
    public final Lazy catalogState = LazyKt.lazy(LiveDataKind.CART);
    public final MutableLiveData<Resource> companyLiveData = new MutableLiveData<>();
    /**
     * Untyped because groupByCategory publishes a mixed list of StoreListItem, ProductListItem and
     * EmptyListItem rows.
     */
    public final MutableLiveData productsLiveData = new MutableLiveData();

    public final MutableLiveData<Company> getCatalog() {
        return (MutableLiveData) this.catalogState.getValue();
    }

    public final void loadCompany(Company company) {
        // Rejects a null company with NullPointerException before any coroutine starts.
        Intrinsics.checkNotNullParameter(company, "empresa");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RefreshProductsTask(this, company).run(continuation));
    }

    /**
     * Re-reads the current company from the store, keeping its distance.
     */
    public final void refresh() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RefreshCompanyTask(this).run(continuation));
    }

    /**
     * Must run on the main thread, since it ends in setValue. Every element must be a Produto or
     * the cast throws ClassCastException, and a null list throws NullPointerException.
     */
    public final void groupByCategory(List list) {
        // Group the products by their category, keeping first-seen order
        LinkedHashMap groupBy = new LinkedHashMap();
        for (Object item : (Iterable) list) {
            IdentifiedItem categoria = ((Produto) item).getCategoria();
            // Every product needs a non-null category: a null one becomes a map key here, and the
            // later key check throws NullPointerException on it.
            Object group = groupBy.get(categoria);
            if (group == null) {
                group = new ArrayList();
                groupBy.put(categoria, group);
            }
            ((List) group).add(item);
        }
        Set<Map.Entry> entrySet = groupBy.entrySet();
        // Pre-sizes the map for the number of groups. For example, 20 groups give a capacity of
        // 27, and any result under 16 is raised to 16.
        int iU = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entrySet, 10));
        if (iU < 16) {
            iU = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(iU);
        for (Map.Entry entry : entrySet) {
            Object key = entry.getKey();
            Intrinsics.checkNotNullExpressionValue(key, "it.key");
            Iterable iterable = (Iterable) entry.getValue();
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(new ProductListItem((Produto) it.next()));
            }
            // Each header wraps its category, in the order categories were first seen.
            Object storeListItem = new StoreListItem((IdentifiedItem) key);
            // Products in each category are sorted with KindComparator(12); the headers keep
            // grouping order.
            List listV0 = CollectionsKt.sortedWith(arrayList, new KindComparator(12));
            linkedHashMap.put(storeListItem, listV0);
        }
        MutableLiveData productsLiveData = this.productsLiveData;
        ArrayList arrayList2 = new ArrayList();
        // Empty only when the input list was empty, and then one EmptyListItem is shown instead of
        // nothing. For example, A in X, B in Y, C in X give: header X, A and C sorted, header Y,
        // B.
        if (linkedHashMap.isEmpty()) {
            arrayList2.add(EmptyListItem.INSTANCE);
        } else {
            for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                arrayList2.add(entry2.getKey());
                arrayList2.addAll((Collection) entry2.getValue());
            }
        }
        // Each call publishes a new list that replaces all previous rows.
        productsLiveData.setValue(arrayList2);
    }
}
