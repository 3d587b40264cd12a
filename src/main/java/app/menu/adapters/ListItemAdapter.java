/*
 * Shows a list of CompanyAwareBase rows in a RecyclerView through a ListAdapter that diffs each
 * submitted list with BagItemDiffCallback. getItemViewType maps each row subtype to a view type
 * number, and onCreateViewHolder builds the matching holder for that number. onBindViewHolder
 * hands the row to the holder's bind method, so every holder built here must be a
 * BaseCardViewHolder. The adapter also owns a coroutine scope on the main dispatcher.
 */
package app.menu.adapters;

import androidx.recyclerview.widget.ListAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralsano.pedemenuapp.R;
import app.callbacks.CallbackDispatcher;
import app.ui.holders.CardSummaryViewHolder;
import cards.CardBinding;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;
import app.ui.holders.BaseCardViewHolder;
import app.ui.holders.PlaceholderViewHolder;
import app.ui.holders.TextViewHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ListItemAdapter extends ListAdapter {
    public final Function1 clickListener;
    /**
     * Created once per adapter on the main dispatcher, so work launched in it runs on the UI
     * thread.
     */
    public final CoroutineScope scope;

    public ListItemAdapter(Function1 companyListObserver) {
        super(BagItemDiffCallback.INSTANCE);
        this.clickListener = companyListObserver;
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }

    @Override
    public final int getItemViewType(int position) {
        // These numbers must agree with the branches in onCreateViewHolder: 0 header, 1 section
        // header, 2 company card, 3 empty placeholder. Any other subtype throws.
        CompanyAwareBase companyAwareBase = (CompanyAwareBase) getItem(position);
        if (companyAwareBase instanceof HeaderItem) {
            return 0;
        }
        if (companyAwareBase instanceof SectionHeaderItem) {
            return 1;
        }
        if (companyAwareBase instanceof CompanyHolder) {
            return 2;
        }
        if (companyAwareBase instanceof EmptyItem) {
            return 3;
        }
        throw new ClassCastException("ViewType inválido!");
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder adapterViewHolder, int position) {
        BaseCardViewHolder baseCardViewHolder = (BaseCardViewHolder) adapterViewHolder;
        Object item = getItem(position);
        // A null entry in the submitted list fails here, before any holder sees it.
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        baseCardViewHolder.bind(item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // The nested checks route the types as follows: 3 builds the placeholder, 2 the company
        // card, 1 the inner header, 0 the favorites header at the end, and any other number
        // throws.
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 2) {
                    if (viewType == 3) {
                        View emptyView = LayoutInflater.from(recyclerView.getContext()).inflate(2131558500, recyclerView, false);
                        // Both child views must be present in the inflated layout
                        int missingId = 2131362255;
                        if (ViewBindings.findChildViewById(emptyView, 2131362255) != null) {
                            missingId = 2131362763;
                            if (ViewBindings.findChildViewById(emptyView, 2131362763) != null) {
                                ConstraintLayout layout = (ConstraintLayout) emptyView;
                                Intrinsics.checkNotNullExpressionValue(layout, "bind.root");
                                return new PlaceholderViewHolder(layout, null);
                            }
                        }
                        // missingId holds the id of the first child view that was not found, so
                        // the exception names that one.
                        throw new NullPointerException("Missing required view with ID: ".concat(emptyView.getResources().getResourceName(missingId)));
                    }
                    throw new ClassCastException("ViewType inválido!");
                }
                ClickActionLambda clickActionLambda = new ClickActionLambda(this, 2);
                // The merchant card layout is bound through CardBinding, and its root card view
                // becomes the holder's view.
                MaterialCardView materialCardView = CardBinding.bind(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.view_card_merchant, recyclerView, false)).root;
                Intrinsics.checkNotNullExpressionValue(materialCardView, "bind.root");
                return new CardSummaryViewHolder(materialCardView, clickActionLambda);
            }
            View headerView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.view_merchant_item_header_inner, recyclerView, false);
            if (headerView != null) {
                // The inner header layout's root must be a TextView, or this cast throws.
                return new TextViewHolder((TextView) headerView);
            }
            throw new NullPointerException("rootView");
        }
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 3);
        View favoritesView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.view_merchant_item_header, recyclerView, false);
        if (favoritesView != null) {
            // The favorites header layout's root must be a RecyclerView, or this cast throws.
            return new FavoriteCompanyViewHolder((RecyclerView) favoritesView, callbackDispatcher);
        }
        throw new NullPointerException("rootView");
    }
}
