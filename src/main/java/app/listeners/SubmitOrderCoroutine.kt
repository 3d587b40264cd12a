/*
 * Sends the current order from PedidoActivity. It shows a loading dialog, loads the current user
 * on the IO dispatcher and stops with an alert if registration or phone verification is pending.
 * Otherwise it attaches the user to the order state, gives the order a new Firestore document id
 * when it has none, sets isExpanded and passes the order to enviarPedido. Any exception dismisses
 * the loading dialog and shows an alert whose message and buttons depend on the kind of error.
 */
package app.listeners

import android.widget.TextView
import app.controller.PedidoController
import app.controller.UserRepository
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.menu.adapters.ClickActionListener
import app.ui.ErrorUtils
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.views.PedidoActivity
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctionsException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PedidoActivity.submitOrderCoroutine() {
    try {
        val msg = getString(R.string.pedido_enviando)
        // Each path below dismisses this dialog: the pending-registration branch, the send branch
        // after enviarPedido returns, and the catch block.
        loadingDialog.value.show()
        loadingDialog.value.findViewById<TextView>(R.id.message)?.text = msg

        val usuario =
            withContext(Dispatchers.IO) { UserRepository(null).loadCurrentUser() }

        if (!usuario.isCadastroComplete || !usuario.isPhoneVerified) {
            loadingDialog.value.dismiss()
            MaterialAlertDialogBuilder(this).apply {
                setTitle(R.string.alerta_erro_title)
                // A complete registration with an unverified phone gets the token message and a
                // request-token button; an incomplete registration gets the profile message and
                // button. Both buttons go to ClickActionListener with action 7 and the user.
                setMessage(if (usuario.isCadastroComplete) R.string.pedido_token_pendente_error else R.string.pedido_cadastro_pendente_error)
                setPositiveButton(
                    if (usuario.isCadastroComplete) R.string.alerta_solicitar_token else R.string.alerta_ir_perfil,
                    ClickActionListener(7, this@submitOrderCoroutine, usuario)
                )
                // Cancel has a null listener and only closes the alert.
                setNegativeButton(R.string.alerta_cancelar, null)
                create().show()
            }
        } else {
            viewModel.state.value?.cliente = usuario
            val syncMsg = getString(R.string.pedido_sincronizando_user)
            loadingDialog.value.findViewById<TextView>(R.id.message)?.text = syncMsg

            // Pedido ainda sem id: reserva um novo documento em "pedidos" e usa o id dele
            val pedidoId = viewModel.state.value?.id
            if (pedidoId.isNullOrBlank()) {
                val doc = FirebaseFirestore.getInstance().collection("pedidos").document()
                viewModel.state.value?.id = doc.id
            }

            // A null state throws here and goes to the catch block below.
            val pedido = viewModel.state.value ?: throw IllegalStateException("Pedido nulo.")
            // The flag is set before enviarPedido runs, so it stays true even if sending throws.
            // enviarPedido sends the order and sets its number.
            viewModel.isExpanded = true
            PedidoActivity.enviarPedido(this, pedido)
            loadingDialog.value.dismiss()
        }
    } catch (e: Exception) {
        loadingDialog.value.dismiss()
        MaterialAlertDialogBuilder(this).apply {
            setTitle(R.string.alerta_erro_title)
            // The retryable check comes first, so a retryable FirebaseFunctionsException gets the
            // no-connection message rather than its own text.
            when {
                ErrorUtils.isRetryable(e) -> setMessage(R.string.alerta_pedido_sem_conexao)
                e is FirebaseFunctionsException -> setMessage(e.message)
                else -> setMessage(R.string.pedido_erro_fatal)
            }
            // Functions errors get one button with a null listener; every other error gets retry
            // through PedidoDialogClickListener with code 1, plus close.
            if (e is FirebaseFunctionsException) {
                setPositiveButton(R.string.alerta_aguarde_pedido, null)
            } else {
                setPositiveButton(
                    R.string.alerta_tentar_novamente,
                    PedidoDialogClickListener(this@submitOrderCoroutine, 1)
                )
                setNegativeButton(R.string.alerta_fechar, null)
            }
            create().show()
        }
    }
}
