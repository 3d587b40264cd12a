/*
 * Fills the points card of a RewardsBinding for one order. fetchPoints runs on Dispatchers.IO, and
 * the view updates run on the caller's dispatcher once withContext returns, so the caller must be
 * on the main thread. Any exception, including an order with no points, goes to
 * ErrorUtils.recordException and is not rethrown.
 */
package app.ralsano.ui

import android.graphics.Color
import android.view.View
import app.ui.ErrorUtils
import databinding.RewardsBinding
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.Order
import br.com.ralsano.pedemenuapp.models.OrderStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors

suspend fun bindPoints(order: Order, binding: RewardsBinding, fragment: RewardsFragment) {
    // A null result throws before the card and label are made visible, so their visibility is left
    // unchanged.
    try {
        val pontuacao = withContext(Dispatchers.IO) {
            fetchPoints(order)
        } ?: throw IllegalStateException("Pedido ${order.id} sem pontuação!")

        binding.cardProgramaPontos.visibility = View.VISIBLE
        binding.labelProgramaPontos.visibility = View.VISIBLE

        // Pontuação calculada
        val isPedidoFinalizado = OrderStatus.CONCLUIDO == order.status
        var ganhouPontos = false
        var poms = 0.0
        pontuacao.valor?.let {
            poms = it.toDouble()
        }

        val pomsTings = binding.textPomsStatus
        val pomsEtings = binding.textPomsGanhos

        // A valor of 12 on a CONCLUIDO order gives black text and "ganhou". On any other status it
        // gives the colorOnSecondaryContainer theme color, or black when the attribute is unset,
        // and "ganhará". A null, zero or negative valor keeps poms at 0.0 and reaches the disabled
        // texts, but only while the fragment has a context.
        if (poms > 0.0) {
            ganhouPontos = isPedidoFinalizado
            pomsEtings.text = fragment.getString(R.string.text_pontos_ganhos, pontuacao.valor)

            pomsEtings.setTextColor(
                if (ganhouPontos) ContextCompat.getColor(pomsEtings.context, R.color.black)
                else MaterialColors.getColor(pomsEtings.context, R.attr.colorOnSecondaryContainer, Color.BLACK)
            )
            pomsTings.text = fragment.getString(
                R.string.text_poms_texto_main,
                if (ganhouPontos) "ganhou" else "ganhará"
            )
        } else if (fragment.context != null) {
            // Pontuação DESABILITADA
            pomsTings.setText(R.string.text_pontuacao_desabilitada)
            pomsEtings.setText(R.string.text_pontuacao_desabilitada_sub)
        }
    } catch (e: java.lang.Exception) {
        ErrorUtils.recordException(null, e)
    }
}
