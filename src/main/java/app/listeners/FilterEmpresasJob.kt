package app.listeners

import K7.l_2
import br.com.ralsano.pedemenuapp.views.EmpresaActivity
import kotlinx.coroutines.delay

suspend fun filterEmpresas(activity: EmpresaActivity) {
    // delay is a cancellation point. If this job is cancelled during the 500 ms wait, no filtering
    // happens.
    delay(500L)

    val currentList = activity.empresaViewModel.produtos.value?.data
    val list = currentList?.filter {
        l_2.K(
            EmpresaActivity.removeAccents(it.nome),
            EmpresaActivity.removeAccents(activity.queryText),
            true
        )
    }

    // With no loaded data, the filtered list is set to empty rather than null.
    activity.empresaViewModel.setFilteredProdutos(list ?: emptyList())
}
