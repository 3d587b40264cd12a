/*
 * Two-argument function handed to the payment option holders. When invoked with a View and a
 * position, it forwards the element of PaymentOptionsAdapter.items at that position, together with
 * the position itself, to the adapter's optional onItemClick callback, and then returns Unit.
 */
package app.menu.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda implements Function2 {
    public final int kind;
    public final PaymentOptionsAdapter adapter;

    public ItemClickHandler(PaymentOptionsAdapter adapter, int kind) {
        super(2);
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object data1, Object data2) {
        // The second argument arrives boxed as a Number; its int value is used as the index into
        // adapter.items.
        navigateStatsToObservations((View) data1, ((Number) data2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Kind 0 and every other kind take the same steps, and the int parameter named view holds the
     * position. Nothing happens when onItemClick is null, and a position outside items throws
     * IndexOutOfBoundsException.
     */
    public final void navigateStatsToObservations(View parent, int view) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "<anonymous parameter 0>");
                Function2 listener = this.adapter.onItemClick;
                if (listener != null) {
                    listener.invoke(this.adapter.items.get(view), Integer.valueOf(view));
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(parent, "<anonymous parameter 0>");
                Function2 onItemClickListener = this.adapter.onItemClick;
                if (onItemClickListener != null) {
                    onItemClickListener.invoke(this.adapter.items.get(view), Integer.valueOf(view));
                }
                break;
        }
    }
}
