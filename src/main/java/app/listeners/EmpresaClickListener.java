/*
 * Routes clicks on the company screen by an action code fixed at construction. Code 0 opens the
 * order screen for the shared cart, 1 toggles the company as a favourite, 2 and 3 open the company
 * info screen with or without its rating page, and any other code reloads the company. Branch 0
 * works only from the cart in state.AppState. The other branches read the company from the view
 * model's catalog value and do nothing when it is null. The activity's binding and view model must
 * be ready before any tap.
 */
package app.listeners;

import br.com.ralsano.pedemenuapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class EmpresaClickListener implements android.view.View.OnClickListener {

    // Selects which of the company screen's views this instance handles.
    public final int action;
    public final br.com.ralsano.pedemenuapp.views.EmpresaActivity activity;

    public EmpresaClickListener(
            final br.com.ralsano.pedemenuapp.views.EmpresaActivity activity, final int action
    ) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final android.view.View v) {
        switch (this.action) {

            case 0: {
                final br.com.ralsano.pedemenuapp.views.EmpresaActivity this$tmp = this.activity;
                // checkNotNullParameter throws a NullPointerException if the activity reference is
                // null, before any state is read; every branch starts with this check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$tmp, "this$0");
                final br.com.ralsano.pedemenuapp.models.Order cart = state.AppState.cart;
                final java.util.List itens$tmp = cart == null ? null : cart.getItens();
                // The cart counts as non-empty only when it exists, its item list exists and that
                // list has at least one entry. A null cart or a null list gets the same empty-cart
                // message as an empty list.
                final boolean hasItems = itens$tmp != null && !((java.util.Collection) itens$tmp).isEmpty();
                if (!hasItems) {
                    app.util.ViewAccessibility.showMessage(this.activity, this.activity.getString(R.string.carrinho_vazio));
                } else {
                    // The shared cart is read again here. If it is null at this point, the user
                    // gets the empty-cart message rather than a failure.
                    final br.com.ralsano.pedemenuapp.models.Order cart3 = state.AppState.cart;
                    if (cart3 != null) {
                        // The order goes into the intent under the key "pedido", and the order
                        // screen must read it with that same key.
                        final android.content.Intent intent$tmp = new android.content.Intent(this.activity, br.com.ralsano.pedemenuapp.views.PedidoActivity.class).putExtra("pedido", cart3);
                        // Launched via infoEmpresaResult so that its result reaches this
                        // activity's callback.
                        this.activity.getInfoEmpresaResult().launch(intent$tmp);
                    } else {
                        app.util.ViewAccessibility.showMessage(this.activity, this.activity.getString(R.string.carrinho_vazio));
                    }
                }
            } break;

            case 1: {
                final br.com.ralsano.pedemenuapp.views.EmpresaActivity this$tmp$1 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$tmp$1, "this$0");
                final databinding.EmpresaActivityBinding bind$tmp = this.activity.binding;
                // Binding must be initialised before this branch runs; otherwise the Kotlin helper
                // throws UninitializedPropertyAccessException.
                if (bind$tmp == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Taps that arrive while the lottie animation is running are ignored, and nothing
                // is sent to the user repository for them.
                if (!bind$tmp.lottieAnimation.isAnimating()) {
                    final br.com.ralsano.pedemenuapp.models.Company empresa$tmp = (br.com.ralsano.pedemenuapp.models.Company) this.activity.getEmpresaViewModel().getCatalog().getValue();
                    if (empresa$tmp != null) {
                        final java.lang.Boolean playAnimation = this.activity.getAnimationPlaying();
                        // A null playAnimation counts as false. A tap from TRUE removes the company
                        // id from the favourites, and any other tap adds it.
                        final boolean wasEnabled = kotlin.jvm.internal.Intrinsics.areEqual(playAnimation, java.lang.Boolean.TRUE);
                        final java.lang.Boolean newValue = java.lang.Boolean.valueOf(!wasEnabled);
                        if (wasEnabled) {
                            // Each toggle builds a fresh UserRepository with a null argument and
                            // sends one Firestore array update. arrayRemove deletes every
                            // occurrence of the id. arrayUnion adds the id only if it is absent,
                            // so repeated adds leave a single copy.
                            final app.controller.UserRepository userRepository$tmp = new app.controller.UserRepository(null);
                            userRepository$tmp.updateFavorites(com.google.firebase.firestore.FieldValue.arrayRemove(
                                    new java.lang.Object[] {empresa$tmp.getId()}
                            ));
                        } else {
                            final app.controller.UserRepository userRepository$tmp$1 = new app.controller.UserRepository(null);
                            userRepository$tmp$1.updateFavorites(com.google.firebase.firestore.FieldValue.arrayUnion(
                                    new java.lang.Object[] {empresa$tmp.getId()}
                            ));
                        }
                        // Example: a null or FALSE flag becomes TRUE after an arrayUnion, and a
                        // TRUE flag becomes FALSE after an arrayRemove.
                        this.activity.setAnimationPlaying(newValue);
                        this.activity.updateLoadingAnimation(true);
                    }
                }
            } break;

            case 2: {
                final br.com.ralsano.pedemenuapp.views.EmpresaActivity this$tmp$2 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$tmp$2, "this$0");
                final br.com.ralsano.pedemenuapp.models.Company empresa2$tmp = (br.com.ralsano.pedemenuapp.models.Company) this.activity.getEmpresaViewModel().getCatalog().getValue();
                // Both info branches pass the whole company under "empresa". Only the boolean
                // "show_rating_page" differs: true here and false in the next branch.
                if (empresa2$tmp != null) {
                    final android.content.Intent intent$tmp$1 = new android.content.Intent(this.activity, br.com.ralsano.pedemenuapp.views.InfoEmpresaActivity.class);
                    intent$tmp$1.putExtra("empresa", empresa2$tmp);
                    intent$tmp$1.putExtra("show_rating_page", true);
                    // Plain startActivity is used because this branch reads no result back, unlike
                    // the order screen launched through infoEmpresaResult.
                    this.activity.startActivity(intent$tmp$1);
                }
            } break;

            case 3: {
                final br.com.ralsano.pedemenuapp.views.EmpresaActivity this$tmp$3 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$tmp$3, "this$0");
                final br.com.ralsano.pedemenuapp.models.Company empresa3$tmp = (br.com.ralsano.pedemenuapp.models.Company) this.activity.getEmpresaViewModel().getCatalog().getValue();
                if (empresa3$tmp != null) {
                    final android.content.Intent intent$tmp$2 = new android.content.Intent(this.activity, br.com.ralsano.pedemenuapp.views.InfoEmpresaActivity.class);
                    intent$tmp$2.putExtra("empresa", empresa3$tmp);
                    intent$tmp$2.putExtra("show_rating_page", false);
                    this.activity.startActivity(intent$tmp$2);
                }
            } break;

            default: {
                final br.com.ralsano.pedemenuapp.views.EmpresaActivity this$tmp$4 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$tmp$4, "this$0");
                // The catalog value is read at tap time, so the reload uses whatever company the
                // view model last published.
                final br.com.ralsano.pedemenuapp.models.Company empresa4$tmp = (br.com.ralsano.pedemenuapp.models.Company) this.activity.getEmpresaViewModel().getCatalog().getValue();
                if (empresa4$tmp != null) {
                    // Passes the company already held in state back to loadCompany. A null state
                    // does nothing.
                    this.activity.getEmpresaViewModel().loadCompany(empresa4$tmp);
                }
            } break;
        }
    }
}
