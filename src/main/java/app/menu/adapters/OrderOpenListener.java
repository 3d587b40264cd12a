package app.menu.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import br.com.ralsano.pedemenuapp.models.Order;
import br.com.ralsano.pedemenuapp.views.PedidoDetalhesActivity;

import kotlin.jvm.functions.Function2;

import jvm.IntHolder;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import navigation.Companion;

import kotlin.jvm.internal.Intrinsics;
import runtime.ContextElement;
import runtime.ContextPart;

/**
 * Two-argument callback; kind selects the behaviour and what first and second hold.
 */
public final class OrderOpenListener extends Lambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public OrderOpenListener(int kind, Object first, Object second) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // first is the row view and second the OrderAdapter. o2 is the adapter position, which
            // must still be valid when the tap arrives.
            case 0: {
                // Opens the details of the clicked order
                int position = ((Number) o2).intValue();
                View itemView = (View) this.first;
                Context context0 = itemView.getContext();
                if (context0 != null) {
                    int rawMode = PedidoDetalhesActivity.REQUEST_DEFAULT;
                    Context context = itemView.getContext();
                    Order order = (Order) ((OrderAdapter) this.second).getItem(position);
                    context0.startActivity(Companion.newIntent(context, order));
                }
                // Only an Activity context can override the transition. Other contexts skip it,
                // even though the details screen was started.
                Context context1 = itemView.getContext();
                Activity activity;
                if (context1 instanceof Activity) {
                    activity = (Activity) context1;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    activity.overridePendingTransition(2130772017, 2130772018);
                }
                return unit;
            }
            // first is the target array and second the running index. Each call stores one element
            // and advances the index, so the array needs room for every element.
            case 1: {
                // Collects each element into the array at the running index
                ContextElement element = (ContextElement) o2;
                ((ContextPart[]) this.first)[((IntHolder) this.second).value++] = element;
                return unit;
            }
            // Any other kind returns a Boolean that is true only when both arguments equal the
            // stored pair.
            default: {
                return Intrinsics.areEqual(o1, this.first) && Intrinsics.areEqual(o2, this.second);
            }
        }
    }
}
