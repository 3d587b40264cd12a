/*
 * Reloads the profile via fetchProfileCoroutine on the IO dispatcher into state; the != check uses
 * equals, so an equal profile is not reassigned.
 */
package app.checkout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateCurrentOrderCoroutine(viewModel: PaymentViewModel) {
    try {
        val updatedProfile = withContext(Dispatchers.IO) { fetchProfileCoroutine() }
        if (updatedProfile != viewModel.state.value) {
            viewModel.state.value = updatedProfile // Atualiza somente se mudou
        }
    } catch (e: Exception) {
        viewModel.state.value = null // Notifica falha na atualização
    }
}
