/*
 * Kotlin-style one-argument function that serves three callbacks of the points-history screen,
 * with the variant fixed at construction choosing the branch. Variant 0 takes a tapped points
 * entry and opens its order's detail screen. Variant 1 takes a loading resource and drives the
 * swipe-refresh spinner, the list adapter, the empty-state text and an error dialog. Every other
 * variant takes the user profile and fills the balance header. Variants other than 0 read views
 * through the activity's binding, and every branch returns Unit.
 */
package app.listeners;

import br.com.ralsano.pedemenuapp.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralsano.pedemenuapp.models.Balance;
import br.com.ralsano.pedemenuapp.models.LoadState;
import br.com.ralsano.pedemenuapp.models.LoyaltyPoints;
import br.com.ralsano.pedemenuapp.models.Order;
import br.com.ralsano.pedemenuapp.models.Resource;
import br.com.ralsano.pedemenuapp.models.UserProfile;
import br.com.ralsano.pedemenuapp.views.HistoricoPontosActivity;
import br.com.ralsano.pedemenuapp.views.PedidoDetalhesActivity;

import app.menu.adapters.PurchaseAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;


public final class HistoricoPontosHandler extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke (0, 1, or anything else); it is set once in the constructor and
     * never changed.
     */
    public final int variant;
    public final HistoricoPontosActivity activity;

    /**
     * The 1 passed to Lambda is the function's arity, matching the single argument that invoke
     * takes.
     */
    public HistoricoPontosHandler(HistoricoPontosActivity historicoPontosActivity, int i) {
        super(1);
        this.variant = i;
        this.activity = historicoPontosActivity;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        HistoricoPontosActivity activity = this.activity;
        // variant 0 opens an order, 1 renders the history list, 2 renders the balance header
        switch (this.variant) {
            case 0: {
                LoyaltyPoints entry = (LoyaltyPoints) value;
                Order pedido = entry.getPedido();
                // Entries without an order do nothing when tapped.
                if (pedido != null) {
                    String id = pedido.getEmpresa().getId();
                    // The detail screen opens only when the order's company id is non-null and has
                    // at least one non-whitespace character; a null, empty or blank id makes the
                    // tap a no-op.
                    if (id != null && !StringsKt.isBlank(id)) {
                        activity.startActivity(new Intent(activity, PedidoDetalhesActivity.class).putExtra("pedido", pedido));
                        // Replaces the default transition with the enter and exit animation
                        // resources given by id.
                        activity.overridePendingTransition(2130772017, 2130772018);
                    }
                }
                return unit;
            }
            case 1: {
                Resource resource = (Resource) value;
                LoadState status = resource.getStatus();
                // Any other status falls to default and leaves the screen unchanged.
                switch (status) {
                    case LOADING:
                        ((SwipeRefreshLayout) activity.binding.swipeRefresh).setRefreshing(true);
                        break;
                    case SUCCESS: {
                        ((SwipeRefreshLayout) activity.binding.swipeRefresh).setRefreshing(false);
                        RecyclerView.Adapter adapter = ((RecyclerView) activity.binding.recyclerView).getAdapter();
                        ListAdapter listAdapter;
                        // A missing adapter, or one of another type, skips the submit, but the
                        // empty-state text below is still updated.
                        if (adapter instanceof PurchaseAdapter) {
                            listAdapter = (PurchaseAdapter) adapter;
                        } else {
                            listAdapter = null;
                        }
                        if (listAdapter != null) {
                            listAdapter.submitList((List) resource.getData());
                        }
                        View textSemPontos = (TextView) activity.binding.textSemPontos;
                        List data = (List) resource.getData();
                        // 0 is VISIBLE and 8 is GONE. The message shows only for a non-null empty
                        // list, so null data or a list of, say, 3 entries hides it.
                        textSemPontos.setVisibility(data != null && data.isEmpty() ? 0 : 8);
                        break;
                    }
                    case ERROR: {
                        ((SwipeRefreshLayout) activity.binding.swipeRefresh).setRefreshing(false);
                        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
                        dialogBuilder.setTitle(R.string.erro_generico);
                        dialogBuilder.setMessage(R.string.historico_pontos_erro);
                        dialogBuilder.setNeutralButton(R.string.botao_ok, new DialogClickListener2(activity, 2));
                        dialogBuilder.create().show();
                        break;
                    }
                    default:
                        break;
                }
                return unit;
            }
            default: {
                UserProfile profile = (UserProfile) value;
                Balance poms;
                // A null profile gives null balances, so both texts below are formatted with a
                // null argument.
                if (profile != null) {
                    poms = profile.getPoms();
                } else {
                    poms = null;
                }
                View headerLayout = (ConstraintLayout) activity.binding.headerLayout;
                // The header and both balance texts are made visible first; the last step then
                // decides the header's final state.
                headerLayout.setVisibility(0);
                View saldoPoms = (TextView) activity.binding.saldoPoms;
                saldoPoms.setVisibility(0);
                View pomsPendentes = (TextView) activity.binding.pomsPendentes;
                pomsPendentes.setVisibility(0);
                ((TextView) activity.binding.saldoPoms)
                        .setText(activity.getString(2131952280,
                        poms != null ? Double.valueOf(poms.getSaldoDisponivel()) : null));
                ((TextView) activity.binding.pomsPendentes)
                        .setText(activity.getString(2131952280,
                        poms != null ? Double.valueOf(poms.getSaldoPendente()) : null));
                View header = (ConstraintLayout) activity.binding.headerLayout;
                // Final header visibility follows the profile: a null profile hides the whole
                // header (8 is GONE) even though it was just shown, and a non-null one keeps it
                // visible.
                header.setVisibility(profile != null ? 0 : 8);
                return unit;
            }
        }
    }
}
