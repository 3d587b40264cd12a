/*
 * After 500 ms, extends the activity's floating button with the item_adicionado_carrinho text,
 * then shrinks it 1.5 s later.
 */
package app.listeners

import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.views.EmpresaActivity
import kotlinx.coroutines.delay

suspend fun showStatusText(activity: EmpresaActivity) {
    delay(500L)
    activity.binding.fab.setText(R.string.item_adicionado_carrinho)
    activity.binding.fab.extend()
    delay(1500L)
    activity.binding.fab.shrink()
}
