/*
 * Loads the current user on the IO dispatcher for the profile screen, fills in a missing order
 * count, stores the user on the activity and binds it to the views. Any exception shows the
 * profile content and a non-cancelable alert whose retry and close buttons go to
 * PerfilUsuarioDialogListener with codes 0 and 1.
 */
package app.listeners

import app.controller.PedidoController
import app.controller.UserRepository
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.ErrorUtils
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.OrderStatusCounts
import br.com.ralsano.pedemenuapp.views.PerfilUsuarioActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PerfilUsuarioActivity.perfilLoader() {
    try {
        showProfileLoading()
        val user = withContext(Dispatchers.IO) { UserRepository(null).loadCurrentUser() }

        // Usuário sem contagem de pedidos: registra o problema e preenche com o total buscado
        if (user.pedidos == null) {
            // The exception is only recorded, not thrown, so loading goes on.
            ErrorUtils.recordException(null, NullPointerException("Usuário sem objeto de pedidos! user_id=${user.id}"))
            val all = withContext(Dispatchers.IO) { PedidoController().countPedidos() }
            // Only the last field gets the fetched total; the other three are set to zero.
            user.pedidos = OrderStatusCounts(0, 0, 0, all)
        }

        usuario = user
        PerfilUsuarioActivity.bindUsuario(this, user)
    } catch (e: Exception) {
        showProfileContent()
        MaterialAlertDialogBuilder(this).apply {
            // Not cancelable, so the alert closes only through one of its buttons.
            setCancelable(false)
            setTitle(R.string.profile_load_error_title)
            // Retryable errors get a fixed connection message; other errors show the exception's
            // own message, which can be null.
            setMessage(if (ErrorUtils.isRetryable(e)) "Não foi possível carregar os dados. Verifique a conexão com a internet." else e.message)
            setPositiveButton(R.string.alerta_tentar_novamente, PerfilUsuarioDialogListener(this@perfilLoader, 0))
            setNeutralButton(R.string.alerta_fechar, PerfilUsuarioDialogListener(this@perfilLoader, 1))
            create().show()
        }
    }
}
