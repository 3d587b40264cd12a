/*
 * Turns a dialog button press into one of several screen actions, chosen by the integer action
 * given at construction; the which argument is never read. host and payload are untyped and are
 * cast on each click to the types that branch needs, so a mismatched pair throws
 * ClassCastException when the button is pressed, not when the listener is built. Actions 3, 4, 6
 * and the fallback branch build the same registration intent and differ only in the activity that
 * starts it. Actions 2 and 5 hand their work to coroutines on the IO dispatcher and return at
 * once.
 */
package app.menu.adapters

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import br.com.ralsano.pedemenuapp.models.CreditCard
import br.com.ralsano.pedemenuapp.models.UserProfile
import br.com.ralsano.pedemenuapp.models.Order
import br.com.ralsano.pedemenuapp.models.Endereco
import br.com.ralsano.pedemenuapp.models.OrderItem
import br.com.ralsano.pedemenuapp.views.CreditCardsActivity
import br.com.ralsano.pedemenuapp.views.CupomsActivity
import br.com.ralsano.pedemenuapp.views.EnderecosActivity
import br.com.ralsano.pedemenuapp.views.PedidoActivity
import app.ui.holders.OrderItemViewHolder
import app.listeners.LocationFetcher
import app.checkout.SaveOrderCoroutine
import app.checkout.saveCreditCardCoroutine
import helpers.ActivityConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import state.AppState
import kotlinx.coroutines.launch

/**
 * Any action value other than 0 to 6 falls through to the PedidoActivity branch, so that branch
 * also catches unexpected codes.
 */
class ClickActionListener(
    val action: Int,
    val host: Any,
    val payload: Any
) : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                // Removes the item from the cart; an empty cart closes the order screen.
                val adapter = host as SelectableCartAdapter
                val holder = payload as OrderItemViewHolder
                val index = holder.adapterPosition
                // A negative index from holder.adapterPosition leaves item null, so nothing is removed.
                val item = if (index >= 0) adapter.items?.get(index) else null
                (item as OrderItem?)?.let { cartItem ->
                    val pos = adapter.items?.indexOf(cartItem)
                    // The position is read before the removal, since indexOf on the list
                    // afterwards would no longer find the item; it normally equals index.
                    adapter.items?.remove(cartItem)
                    adapter.notifyItemRemoved(pos ?: -1)
                    val items = adapter.items
                    val ctx = adapter.context
                    if (items == null || items.isEmpty()) {
                        // An empty list also clears the shared AppState.cart; finish() does not
                        // return early, so onCartUpdated below still runs on the finishing
                        // activity.
                        AppState.cart = null
                        (ctx as PedidoActivity).finish()
                    }
                    (ctx as PedidoActivity).onCartUpdated()
                }
            }
            1 -> {
                val fetcher = host as LocationFetcher
                val uri = payload as Uri
                try {
                    fetcher.startActivity(Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        uri
                    ))
                } catch (e: Exception) {
                    // A failure to open the settings screen, such as no activity handling the
                    // intent, goes to handleError instead of crashing, and the dismiss below runs
                    // either way.
                    fetcher.handleError(e)
                }
                // Only this branch calls dismiss on the dialog explicitly.
                d.dismiss()
            }
            2 -> {
                val act = host as CreditCardsActivity
                val card = payload as CreditCard
                // Loading is switched on before the coroutine starts; this branch does not switch
                // it off.
                act.setLoading(true)
                val vm = act.viewModel
                // The delete runs on the IO dispatcher in viewModelScope, so it is cancelled if the
                // view model is cleared.
                vm.viewModelScope.launch(Dispatchers.IO) { saveCreditCardCoroutine(vm, card) }
            }
            3 -> {
                val act = host as CreditCardsActivity
                val user = payload as UserProfile
                val intent = ActivityConstants.createRegisterIntent(act, user, true)
                act.registerLauncher.launch(intent)
            }
            4 -> {
                val act = host as CupomsActivity
                val user = payload as UserProfile
                val intent = ActivityConstants.createRegisterIntent(act, user, true)
                act.registerLauncher.launch(intent)
            }
            5 -> {
                val act = host as EnderecosActivity
                val address = payload as Endereco
                val vm = act.sessionViewModel
                val saveOrderAction = SaveOrderCoroutine(vm, address, null)
                // The cast is unchecked, hence the suppressed warning; launch then runs the action
                // object as its block on the IO dispatcher.
                @Suppress("UNCHECKED_CAST")
                vm.viewModelScope.launch(Dispatchers.IO, block = saveOrderAction as suspend CoroutineScope.() -> Unit)
            }
            6 -> {
                val act = host as EnderecosActivity
                val user = payload as UserProfile
                val intent = ActivityConstants.createRegisterIntent(act, user, true)
                act.registerLauncher.launch(intent)
            }
            else -> {
                val act = host as PedidoActivity
                val user = payload as UserProfile
                val intent = ActivityConstants.createRegisterIntent(act, user, true)
                val vm = act.viewModel
                // Remembers the chosen payment method before leaving for registration.
                vm.selectedItem = (vm.state.value as Order?)?.formaPagamento
                // Request code 20 tags this result for PedidoActivity's activity-result callback;
                // unlike the other registration branches it does not go through a
                // registerLauncher.
                act.startActivityForResult(intent, 20)
            }
        }
    }
}
