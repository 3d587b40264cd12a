/*
 * Single observer callback for the store list screen, with the branch picked by kind: 0 handles
 * the company list load result, 1 the user profile, 2 a delivery address, 3 the active promo
 * filter set, 4 the order list, 5 a banner flag, and any other value a company tap. Each branch
 * casts its argument to the type its kind expects, so a mismatched kind and value fails with a
 * ClassCastException. The branches drive StoreListFragment and its store view model, and every
 * branch returns Unit.
 */
package app.home.companies;

import br.com.ralsano.pedemenuapp.R;
import app.checkout.ActiveOrdersViewModel;
import app.checkout.CartViewModel;

import androidx.lifecycle.LifecycleOwnerKt;

import android.os.Bundle;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StoreListBinding;

import app.menu.adapters.DeliveryPromoType;
import app.menu.adapters.OrderAdapter;

import helpers.ActivityConstants;

import app.ui.AnalyticsHelper;
import app.ui.ErrorUtils;
import app.ui.RecentItemType;

import br.com.ralsano.pedemenuapp.models.Endereco;
import br.com.ralsano.pedemenuapp.models.LoadState;
import br.com.ralsano.pedemenuapp.models.Resource;
import br.com.ralsano.pedemenuapp.models.UserProfile;
import br.com.ralsano.pedemenuapp.models.Company;

import com.google.android.material.chip.Chip;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.Collection;
import java.util.List;
import java.util.Set;


public final class CompanyListObserver extends Lambda<Object> implements Function1<Object, Object> {

    /**
     * Fixed at construction; the same class serves several observers, and this value alone selects
     * the branch in invoke.
     */
    public final int kind;
    public final StoreListFragment fragment;

    public CompanyListObserver(StoreListFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        OrderAdapter orderAdapter = null;
        List<String> favorites = null;
        StoreListFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // Case 0 expects a Resource. Only SUCCESS and ERROR act; any other status, such as
                // one still loading, leaves the screen as it is.
                Resource resource = (Resource) p1;
                LoadState status = resource.getStatus();
                switch (status) {
                    case SUCCESS: {
                        List data = (List) resource.getData();
                        int marker = StoreListFragment.INIT_MARKER;
                        fragment.getClass();
                        // Display work runs in the fragment's lifecycle scope on the default
                        // dispatcher, so it is cancelled with that lifecycle; applySelectedTags
                        // below runs straight after the launch, without waiting for that job.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new ShowCompaniesJob(data, fragment, null));
                        fragment.applySelectedTags();
                        break;
                    }
                    case ERROR: {
                        // The resource's exception is handed to the fragment's error dialog; no
                        // retry happens here.
                        fragment.showErrorDialog(resource.getException());
                        break;
                    }
                    default:
                        break;
                }
                return unit;
            }
            case 1: {
                // Case 1 accepts a null profile, which is passed on unchanged to loadOrdersFor
                // below.
                UserProfile profile = (UserProfile) p1;
                int marker = StoreListFragment.INIT_MARKER;
                CartViewModel viewModel = fragment.getStoreViewModel();
                if (profile != null) {
                    favorites = profile.getFavoriteCompanies();
                }
                // A null profile, or a profile with no favorites list, falls back to an empty list
                // rather than storing null.
                List companies = favorites == null ? CollectionsKt.emptyList() : favorites;
                viewModel.getClass();
                viewModel.filteredItems = companies;
                List selected = fragment.getStoreViewModel().selectedItems;
                // Tags are reapplied only when a non-null, non-empty selection exists, so the
                // favorites just stored take effect against it; an empty or null selection skips
                // this.
                if (selected != null && !((Collection) selected).isEmpty() && fragment.getStoreViewModel().selectedItems != null) {
                    fragment.applySelectedTags();
                }
                // Orders load after the favorites are stored, for the same profile argument, null
                // included.
                fragment.getListViewModel().loadOrdersFor(profile);
                return unit;
            }
            case 2: {
                Endereco endereco = (Endereco) p1;
                int marker = StoreListFragment.INIT_MARKER;
                // Case 2 writes the address to the view model's cart field with no null check,
                // then switches the screen to its loading state.
                fragment.getStoreViewModel().cart = endereco;
                fragment.showLoading();
                return unit;
            }
            case 3: {
                Set filters = (Set) p1;
                // Case 3 rejects a null set at once with Kotlin's null-parameter error, before any
                // view is touched.
                Intrinsics.checkNotNullParameter(filters, "filtros");
                int marker = StoreListFragment.INIT_MARKER;
                List items = fragment.getStoreViewModel().items;
                // Nothing happens until the company items are loaded (for example by
                // PreloadCompaniesJob) and the view binding exists; filters that arrive earlier
                // are not replayed here.
                if (items != null && !((Collection) items).isEmpty()) {
                    StoreListBinding binding = fragment.binding;
                    if (binding != null) {
                        boolean freeDelivery = filters.contains(DeliveryPromoType.ENTREGA_GRATIS);
                        Chip chipEntregaGratis = (Chip) binding.chip2;
                        Intrinsics.checkNotNullExpressionValue(chipEntregaGratis, "it.chipEntregaGratis");
                        // Each chip is tinted by whether its promo type is in the set; the
                        // free-delivery, online-payment and Buriti chips share one color resource,
                        // while the promo chip uses another.
                        fragment.updateChipColors(freeDelivery, chipEntregaGratis, R.color.m3_ref_palette_dynamic_primary99);
                        boolean promo = filters.contains(DeliveryPromoType.PROMO_POM);
                        Chip chipPromoPom = (Chip) binding.chip4;
                        Intrinsics.checkNotNullExpressionValue(chipPromoPom, "it.chipPromoPom");
                        fragment.updateChipColors(promo, chipPromoPom, R.color.m3_ref_palette_dynamic_tertiary80);
                        boolean onlinePayment = filters.contains(DeliveryPromoType.PAGAMENTO_ONLINE);
                        Chip chipPagamentoOnline = (Chip) binding.chip3;
                        Intrinsics.checkNotNullExpressionValue(chipPagamentoOnline, "it.chipPagamentoOnline");
                        fragment.updateChipColors(onlinePayment, chipPagamentoOnline, R.color.m3_ref_palette_dynamic_primary99);
                        boolean buriti = filters.contains(DeliveryPromoType.BURITI);
                        Chip chipBuriti = (Chip) binding.chip;
                        Intrinsics.checkNotNullExpressionValue(chipBuriti, "it.chipBuriti");
                        fragment.updateChipColors(buriti, chipBuriti, R.color.m3_ref_palette_dynamic_primary99);
                        // The list is filtered and resubmitted only after all four chips reflect
                        // the new set.
                        fragment.filterAndSubmitList();
                    }
                }
                return unit;
            }
            case 4: {
                // Case 4 hides the order group for a null or empty list; visibility values 0 and 8
                // are View.VISIBLE and View.GONE.
                List companies = (List) p1;
                StoreListBinding binding = fragment.binding;
                if (binding != null) {
                    Collection collection = (Collection) companies;
                    Object group = binding.grpHide;
                    if (collection != null && !collection.isEmpty()) {
                        ((Group) group).setVisibility(0);
                        RecyclerView.Adapter adapter = ((RecyclerView) binding.rvOrders).getAdapter();
                        // If the orders RecyclerView has no OrderAdapter, the group is still shown
                        // but the list is not submitted.
                        if (adapter instanceof OrderAdapter) {
                            orderAdapter = (OrderAdapter) adapter;
                        }
                        if (orderAdapter != null) {
                            orderAdapter.submitList(companies);
                        }
                    } else {
                        ((Group) group).setVisibility(8);
                    }
                }
                return unit;
            }
            case 5: {
                Boolean flag = (Boolean) p1;
                int marker = StoreListFragment.INIT_MARKER;
                // Case 5 ignores the Boolean value and only asks the fragment to refresh its
                // banner.
                fragment.updateBanner();
                return unit;
            }
            default: {
                // Any kind other than 0 to 5 lands here and requires a non-null Company.
                Company company = (Company) p1;
                Intrinsics.checkNotNullParameter(company, "empresa");
                int marker = StoreListFragment.INIT_MARKER;
                fragment.getClass();
                int version = AnalyticsHelper.version;
                Bundle bundle = new Bundle();
                bundle.putString("item_id", company.getId());
                bundle.putString("content_type", "Empresa");
                // A select_content analytics event is logged with the company id, which may be
                // null, before navigation.
                AnalyticsHelper.getAnalytics().logEvent("select_content", bundle);
                String id = company.getId();
                // The breadcrumb line is written only for a non-null id.
                if (id != null) {
                    List retryable = ErrorUtils.retryableExceptions;
                    ErrorUtils.log(RecentItemType.LAST_COMPANY.toString() + ": " + id);
                }
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached, so the tap must arrive while it is.
                fragment.startActivity(ActivityConstants.createCompanyIntent(fragment.requireContext(), company));
                return unit;
            }
        }
    }
}
