/*
 * Handles results returned to the company screen, choosing the branch from an action code fixed at
 * construction. On success, code 0 adds the item sent back to the cart, first creating a cart for
 * the current company if none exists. It then switches the view flipper and launches the
 * showStatusText coroutine. Any other code closes the company screen on success; on any other
 * result it sets the view flipper from whether the cart still has items. Both branches read or
 * write the shared state.AppState.cart.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

public final class EmpresaResultCallback implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {

    // Selects which activity result this instance handles.
    public final int action;
    public final br.com.ralsano.pedemenuapp.views.EmpresaActivity activity;

    public EmpresaResultCallback(
            final br.com.ralsano.pedemenuapp.views.EmpresaActivity activity, final int action
    ) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(final androidx.activity.result.ActivityResult p1) {
        switch (this.action) {

            case 0: {
                final br.com.ralsano.pedemenuapp.views.EmpresaActivity this$tmp = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$tmp, "this$0");
                // -1 is Activity.RESULT_OK. A cancelled or other result leaves the cart and the
                // views unchanged.
                if (((androidx.activity.result.ActivityResult) p1).getResultCode() == -1) {
                    final br.com.ralsano.pedemenuapp.models.Company empresa$tmp = (br.com.ralsano.pedemenuapp.models.Company) this.activity.getEmpresaViewModel().getCatalog().getValue();
                    if (empresa$tmp != null) {
                        br.com.ralsano.pedemenuapp.models.Order cart$tmp = state.AppState.cart;
                        // An existing cart is kept as it is; a new Order for the current company
                        // is created only when no cart exists.
                        if (cart$tmp == null) {
                            cart$tmp = new br.com.ralsano.pedemenuapp.models.Order(empresa$tmp);
                        }
                        state.AppState.cart = cart$tmp;
                    }
                    // If the catalog was null and no cart existed, the cart is still null here. No
                    // item is added, yet the flipper is still switched below.
                    final br.com.ralsano.pedemenuapp.models.Order cart = state.AppState.cart;
                    if (cart != null) {
                        final android.content.Intent intent$tmp = ((androidx.activity.result.ActivityResult) p1).getData();
                        // The item is read from the extra "itemDoCarrinho". A missing data intent
                        // passes null to addItem.
                        cart.addItem(intent$tmp != null ? (br.com.ralsano.pedemenuapp.models.OrderItem) intent$tmp.getParcelableExtra("itemDoCarrinho") : null);
                    }
                    this.activity.setViewFlipperChild(true);
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ShowStatusTextJobKt.showStatusText(this.activity, continuation));
                }
            } break;

            default: {
                final br.com.ralsano.pedemenuapp.views.EmpresaActivity this$tmp$1 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$tmp$1, "this$0");
                if (((androidx.activity.result.ActivityResult) p1).getResultCode() == -1) {
                    this.activity.finish();
                } else {
                    final br.com.ralsano.pedemenuapp.models.Order cart$tmp = state.AppState.cart;
                    final java.util.List itens$tmp = cart$tmp == null ? null : cart$tmp.getItens();
                    // The flipper flag is true only for a cart with a non-null, non-empty item
                    // list. For example, a null cart gives false, and a cart holding 2 items gives
                    // true.
                    boolean enabled$tmp = false;
                    if (itens$tmp != null) {
                        if (!((java.util.Collection) itens$tmp).isEmpty()) {
                            enabled$tmp = true;
                        }
                    }
                    this.activity.setViewFlipperChild(enabled$tmp);
                }
            } break;
        }
    }
}
