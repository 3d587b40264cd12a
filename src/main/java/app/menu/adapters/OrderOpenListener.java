/*
 * Two-argument Kotlin function that opens the detail screen of the order in the tapped row. first
 * holds the row view and second the OrderAdapter. invoke reads the position from its second
 * argument, takes that order from the adapter's current list and starts PedidoDetalhesActivity
 * with an intent built by its companion. It then applies a custom transition when the view's
 * context is an Activity.
 */
package app.menu.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import br.com.ralsano.pedemenuapp.models.Order;
import br.com.ralsano.pedemenuapp.views.PedidoDetalhesActivity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Two-argument callback (view, position) of an active-order card; kind 0 opens the order.
 */
public final class OrderOpenListener extends Lambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public OrderOpenListener(int kind, Object first, Object second) {
        // super(2) declares an arity of two arguments.
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Unit unit = Unit.INSTANCE;
        // Every kind value lands in the default branch, so kind does not change the result.
        switch (this.kind) {
            default: {
                // Opens the details of the clicked order
                int position = ((Number) o2).intValue();
                View itemView = (View) this.first;
                Context context0 = itemView.getContext();
                if (context0 != null) {
                    int rawMode = PedidoDetalhesActivity.REQUEST_DEFAULT;
                    Context context = itemView.getContext();
                    Order order = (Order) ((OrderAdapter) this.second).getCurrentList().get(position);
                    context0.startActivity(PedidoDetalhesActivity.Companion.newIntent(context, order));
                }
                Context context1 = itemView.getContext();
                Activity activity;
                if (context1 instanceof Activity) {
                    activity = (Activity) context1;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    // The transition runs only when the context is an Activity;
                    // overridePendingTransition takes the enter and exit animation resources.
                    activity.overridePendingTransition(2130772017, 2130772018);
                }
                return unit;
            }
        }
    }
}
