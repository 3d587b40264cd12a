/*
 * Prepares the coupon checkout held in couponViewModel. It loads the current user on the IO
 * dispatcher. A user with complete registration and a verified phone becomes the checkout's
 * client, gets an id if one is missing, is attached and sent to the Pix screen. Any other user
 * sees the registration dialog instead.
 */
package app.listeners

import app.controller.UserRepository
import br.com.ralsano.pedemenuapp.models.Checkout
import br.com.ralsano.pedemenuapp.views.CupomsActivity
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Any exception inside this block other than cancellation, including the missing PedidoCupom below, is passed to
 * showError.
 */
suspend fun CupomsActivity.loadCupoms() {
    try {
        showProgress(true)

        // Loads the signed-in user
        val usuario = withContext(Dispatchers.IO) {
            UserRepository(null).loadCurrentUser()
        }

        if (usuario.isCadastroComplete && usuario.isPhoneVerified) {
            // The user becomes the coupon's client
            (couponViewModel.result.value?.data as Checkout?)?.cliente = usuario

            // A blank or missing id gets a new random Firestore document id from pedidos-cupoms;
            // document() creates only a reference and writes nothing.
            if ((couponViewModel.result.value?.data as Checkout?)?.id.isNullOrBlank()) {
                val id = FirebaseFirestore.getInstance()
                    .collection("pedidos-cupoms").document().id
                (couponViewModel.result.value?.data as Checkout?)?.id = id
            }

            val data = couponViewModel.result.value?.data as Checkout?
                ?: throw IllegalStateException("PedidoCupom nulo.")
            couponViewModel.attachCupomId(data)
            openPixScreen()

        } else {
            // Only this branch hides the progress indicator before its dialog.
            showProgress(false)
            showCadastroDialog(usuario)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        showError(e)
    }
}
