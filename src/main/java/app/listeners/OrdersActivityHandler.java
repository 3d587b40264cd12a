/*
 * Serves as a one-argument callback for the orders screen, with kind choosing the job. Kind 0
 * takes a Resource of orders. While loading it runs the refresh spinner. A non-empty result hides
 * the empty view, shows the list and submits it to the OrderHistoryAdapter. An empty result or an
 * error shows the empty state with a message, and an error's exception is recorded first. Any
 * other kind takes an Order and opens its details screen with a transition animation. Every call
 * returns Unit.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.menu.adapters.OrderHistoryAdapter;
import app.ui.ErrorUtils;
import br.com.ralsano.pedemenuapp.models.LoadState;
import br.com.ralsano.pedemenuapp.models.Order;
import br.com.ralsano.pedemenuapp.models.Resource;
import br.com.ralsano.pedemenuapp.views.PedidoDetalhesActivity;
import br.com.ralsano.pedemenuapp.views.PedidosActivity;
import bindings.ActivityPedidosBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.List;

public final class OrdersActivityHandler extends Lambda implements Function1 {

    public final int kind;
    public final PedidosActivity activity;

    public OrdersActivityHandler(PedidosActivity pedidosActivity, int i) {
        // Passes arity 1 to Lambda, matching the single argument invoke takes.
        super(1);
        this.kind = i;
        this.activity = pedidosActivity;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        PedidosActivity pedidosActivity = this.activity;
        switch (this.kind) {
            case 0: {
                // Shows the state of the orders request on the screen
                Resource resource = (Resource) value;
                LoadState status = resource.getStatus();
                ListAdapter listAdapter = null;
                // A null status makes this switch throw NullPointerException before any view
                // changes.
                switch (status) {
                    case LOADING: {
                        ActivityPedidosBinding bind = pedidosActivity.binding;
                        ((SwipeRefreshLayout) bind.swiper).setRefreshing(true);
                        break;
                    }
                    case SUCCESS: {
                        ActivityPedidosBinding bind = pedidosActivity.binding;
                        ((SwipeRefreshLayout) bind.swiper).setRefreshing(false);
                        Collection data = (Collection) resource.getData();
                        // Null data and an empty collection both skip this block and reach the
                        // empty-state message below.
                        if (data != null && !data.isEmpty()) {
                            List orders = (List) resource.getData();
                            View semPedidosContent = (LinearLayout) pedidosActivity.binding.semPedidosContent;
                            semPedidosContent.setVisibility(View.INVISIBLE);
                            View recyclerView = (RecyclerView) pedidosActivity.binding.recyclerView;
                            recyclerView.setVisibility(View.VISIBLE);
                            RecyclerView.Adapter adapter = ((RecyclerView) pedidosActivity.binding.recyclerView).getAdapter();
                            // If the list has no adapter or one of another type, listAdapter stays
                            // null; the list is still made visible but receives no items.
                            if (adapter instanceof OrderHistoryAdapter) {
                                listAdapter = (OrderHistoryAdapter) adapter;
                            }
                            if (listAdapter != null) {
                                listAdapter.submitList(orders);
                            }
                            break;
                        }
                        String message = pedidosActivity.getString(2131952037);
                        // Reached only when the data was null or empty, since the non-empty path
                        // breaks out above.
                        PedidosActivity.showEmptyState(pedidosActivity, message);
                        break;
                    }
                    case ERROR: {
                        ActivityPedidosBinding bind = pedidosActivity.binding;
                        ((SwipeRefreshLayout) bind.swiper).setRefreshing(false);
                        ErrorUtils.recordException(null, resource.getException());
                        String message = pedidosActivity.getString(2131952021);
                        PedidosActivity.showEmptyState(pedidosActivity, message);
                        break;
                    }
                    // Any other LoadState leaves the spinner and views as they were.
                    default:
                        break;
                }
                return unit;
            }
            default: {
                // Opens the details of the selected order
                Order order = (Order) value;
                pedidosActivity.startActivity(new Intent(pedidosActivity, PedidoDetalhesActivity.class).putExtra("pedido", order));
                // Called right after startActivity so the two animation resources apply to this
                // transition.
                pedidosActivity.overridePendingTransition(2130772017, 2130772018);
                return unit;
            }
        }
    }
}
