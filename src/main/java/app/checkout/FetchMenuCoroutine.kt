/*
 * Loads the profile via fetchProfileCoroutine on the IO dispatcher into detailsState; any
 * exception sets it to null.
 */
package app.checkout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchMenuCoroutine(viewModel: ProductsViewModel) {
    try {
        val userProfile = withContext(Dispatchers.IO) { fetchProfileCoroutine() }
        viewModel.detailsState.value = userProfile
    } catch (e: Exception) {
        viewModel.detailsState.value = null
    }
}
