/*
 * Loads the current user on the IO dispatcher, then either moves the coupons pager to page 1 or,
 * when registration or phone verification is pending, hides progress and shows the registration
 * dialog.
 */
package app.listeners

import app.controller.UserRepository
import br.com.ralsano.pedemenuapp.views.CupomsActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CupomsActivity.cupomsLoader() {
    try {
        val usuario = withContext(Dispatchers.IO) { UserRepository(null).loadCurrentUser() }
        if (usuario.isCadastroComplete && usuario.isPhoneVerified) {
            this.viewPager.currentItem = 1
        } else {
            showProgress(false)
            showCadastroDialog(usuario)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        showError(e)
    }
}
