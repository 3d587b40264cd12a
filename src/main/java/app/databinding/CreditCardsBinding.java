package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

    private CreditCardsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.swipeRefresh = find(R.id.swipeRefresh);
        this.recyclerView = find(R.id.recyclerView);
        this.fabAddCard = find(R.id.fabAddCard);
        this.contentNoCards = find(R.id.contentNoCards);
        this.contentLoginRequired = LoginRequiredBinding.bind(find(R.id.contentLoginRequired));
    }

    private <T extends View> T find(int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static CreditCardsBinding inflate(@NonNull LayoutInflater inflater) {
        return new CreditCardsBinding((FrameLayout) inflater.inflate(R.layout.activity_credit_cards, null, false));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
