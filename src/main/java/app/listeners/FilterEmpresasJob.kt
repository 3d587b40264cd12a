/*
 * Waits 500 ms and then keeps the company's products whose name contains the activity's query.
 * Both sides have accents removed and are compared ignoring case. The result is regrouped by
 * category, and a missing list is regrouped as empty.
 */
package app.listeners

import br.com.ralsano.pedemenuapp.models.Produto
import br.com.ralsano.pedemenuapp.views.EmpresaActivity
import kotlinx.coroutines.delay

suspend fun filterEmpresas(activity: EmpresaActivity) {
    delay(500L)

    val currentList = activity.empresaViewModel.companyLiveData.value?.data as List<Produto>?
    val list = currentList?.filter {
        EmpresaActivity.removeAccents(it.nome).contains(
            EmpresaActivity.removeAccents(activity.queryText),
            true
        )
    }

    activity.empresaViewModel.groupByCategory(list ?: emptyList<Produto>())
}
