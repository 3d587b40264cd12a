/*
 * Inflates the points-history screen and looks up its views once, in the constructor: the toolbar,
 * the header with its two balance texts, the list with its refresh and empty text, and the nested
 * login-prompt binding. Callers reach the views through the public fields and the root through
 * getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import br.com.ralsano.pedemenuapp.R;
import e1.LoginRequiredBinding;

/**
 * View binding of layout activity_historico_pontos (HistoricoPontosActivity): the balance header,
 * the points history with its pull-to-refresh and empty text, and the login prompt.
 */
public final class HistoricoPontosBinding implements ViewBinding {
    @NonNull private final CoordinatorLayout rootView;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final ConstraintLayout headerLayout;
    @NonNull public final TextView saldoPoms;
    @NonNull public final TextView pomsPendentes;
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView textSemPontos;
    @NonNull public final LoginRequiredBinding contentLoginRequired;

    /**
     * Lookups run in field order. A view the layout does not hold throws a NullPointerException
     * naming its resource, so an id renamed in the layout fails here on inflate rather than later
     * when the view is used.
     */
    private HistoricoPontosBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.toolbar = RequiredViews.find(rootView, R.id.toolbar);
        this.headerLayout = RequiredViews.find(rootView, R.id.headerLayout);
        this.saldoPoms = RequiredViews.find(rootView, R.id.saldoPoms);
        this.pomsPendentes = RequiredViews.find(rootView, R.id.pomsPendentes);
        this.swipeRefresh = RequiredViews.find(rootView, R.id.swipeRefresh);
        this.recyclerView = RequiredViews.find(rootView, R.id.recyclerView);
        this.textSemPontos = RequiredViews.find(rootView, R.id.textSemPontos);
        this.contentLoginRequired = LoginRequiredBinding.bind(RequiredViews.find(rootView, R.id.contentLoginRequired));
    }

    @NonNull
    public static HistoricoPontosBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout's root must be a CoordinatorLayout, or the cast throws. No parent is given,
        // so the caller attaches the root.
        return new HistoricoPontosBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_historico_pontos, null, false));
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
