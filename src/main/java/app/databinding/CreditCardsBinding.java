/*
 * Inflates the saved-cards screen and resolves its views once, while the binding is built, so
 * every field is set before any caller sees the object. The login prompt is bound as its own
 * nested binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import br.com.ralsano.pedemenuapp.R;
import e1.LoginRequiredBinding;

/**
 * View binding of layout activity_credit_cards (CreditCardsActivity): the card list with its
 * pull-to-refresh, the add button, the no-cards text and the login prompt.
 */
public final class CreditCardsBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final FloatingActionButton fabAddCard;
    @NonNull public final View contentNoCards;
    @NonNull public final LoginRequiredBinding contentLoginRequired;

    /**
     * Private, so inflate is the only way in. The lookups run in field order, and the first view
     * the layout does not hold throws a NullPointerException naming its resource, so no half-built
     * binding is returned.
     */
    private CreditCardsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.swipeRefresh = RequiredViews.find(rootView, R.id.swipeRefresh);
        this.recyclerView = RequiredViews.find(rootView, R.id.recyclerView);
        this.fabAddCard = RequiredViews.find(rootView, R.id.fabAddCard);
        this.contentNoCards = RequiredViews.find(rootView, R.id.contentNoCards);
        this.contentLoginRequired = LoginRequiredBinding.bind(RequiredViews.find(rootView, R.id.contentLoginRequired));
    }

    @NonNull
    public static CreditCardsBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast needs the layout's root to be a FrameLayout, or it throws a ClassCastException.
        // No parent is passed, so the caller attaches the root.
        return new CreditCardsBinding((FrameLayout) inflater.inflate(R.layout.activity_credit_cards, null, false));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
