/*
 * Typed references to the order list screen: the list inside its pull-to-refresh layout, the
 * no-orders panel and the nested login prompt binding. The public constructor only stores what the
 * caller found. The FrameLayout root stays private and is reached through getRoot(), as the
 * ViewBinding interface expects.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import e1.LoginRequiredBinding;

/**
 * View binding of layout activity_pedidos (PedidosActivity): the order list with its
 * pull-to-refresh (swiper), the no-orders panel and its text, and the login prompt.
 */
public final class ActivityPedidosBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    /**
     * A nested binding, not a view: its views are reached through its own fields.
     */
    @NonNull public final LoginRequiredBinding contentLoginRequired;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final LinearLayout semPedidosContent;
    @NonNull public final SwipeRefreshLayout swiper;
    @NonNull public final TextView emptyText;

    public ActivityPedidosBinding(@NonNull FrameLayout rootView, @NonNull LoginRequiredBinding contentLoginRequired,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout semPedidosContent,
            @NonNull SwipeRefreshLayout swiper, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.contentLoginRequired = contentLoginRequired;
        this.recyclerView = recyclerView;
        this.semPedidosContent = semPedidosContent;
        this.swiper = swiper;
        this.emptyText = emptyText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
