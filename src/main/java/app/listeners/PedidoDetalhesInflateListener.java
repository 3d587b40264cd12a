/*
 * After a ViewStub inflates its error layout on the order details screen, binds the inflated view
 * and sets its firstButton to an ActionClickListener2 of kind 6 built from the activity.
 */
package app.listeners;

import android.view.View;
import android.view.ViewStub;

import app.ui.holders.ActionClickListener2;
import br.com.ralsano.pedemenuapp.views.PedidoDetalhesActivity;
import com.google.android.material.button.MaterialButton;
import databinding.ErrorLayoutBinding;

public final class PedidoDetalhesInflateListener implements ViewStub.OnInflateListener {

    public final PedidoDetalhesActivity activity;

    public PedidoDetalhesInflateListener(PedidoDetalhesActivity pedidoDetalhesActivity) {
        this.activity = pedidoDetalhesActivity;
    }

    /**
     * Runs when the stub inflates, so the button is wired only once the layout exists.
     */
    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        PedidoDetalhesActivity pedidoDetalhesActivity = this.activity;
        ((MaterialButton) ErrorLayoutBinding.bind(view).firstButton).setOnClickListener(new ActionClickListener2(pedidoDetalhesActivity, 6));
    }
}
