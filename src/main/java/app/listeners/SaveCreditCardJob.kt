/*
 * Creates the card through CreditCardRepository and returns the created card to
 * CadCreditCardActivity as "result_credit_card" with RESULT_OK. It then logs an "add_payment_info"
 * analytics event and finishes the activity. On any exception, it hides the progress indicator,
 * re-enables the submit button and shows an error dialog.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.payments.CreditCardRepository
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.AnalyticsHelper
import app.ui.ErrorUtils
import br.com.ralsano.pedemenuapp.R
import com.cooltechworks.creditcarddesign.CreditCardUtils
import br.com.ralsano.pedemenuapp.models.CreditCard
import br.com.ralsano.pedemenuapp.views.CadCreditCardActivity

/**
 * Job para salvar um novo cartão de crédito.
 */
class SaveCreditCardJob(private val card: CreditCard, private val activity: CadCreditCardActivity) {

    suspend fun run() {
        try {
            val cartao = CreditCardRepository().createCard(card)
            activity.setResult(
                Activity.RESULT_OK, Intent().putExtra(
                    "result_credit_card", cartao
                )
            )

            // A null card type is logged as UNKNOWN_CARD, so the event always carries a card_type
            // value.
            val type = card.type ?: CreditCardUtils.CardType.UNKNOWN_CARD
            val bundle = Bundle()
            bundle.putString("card_type", type.name)
            AnalyticsHelper.getAnalytics().logEvent("add_payment_info", bundle)

            activity.finish()
        } catch (e: Exception) {
            activity.bind.progress.hide()
            activity.bind.submitButton.isEnabled = true

            val dialog = MaterialAlertDialogBuilder(activity)
            dialog.setTitle(R.string.err_cad_card_title)
            // Errors that ErrorUtils marks as retryable show the generic network_error text. Other
            // errors show the exception's own message.
            if (ErrorUtils.isRetryable(e)) {
                dialog.setMessage(activity.getString(R.string.network_error))
            } else {
                dialog.setMessage(e.message)
            }
            dialog.setPositiveButton(R.string.ok, DismissDialogListener(0))
            dialog.create().show()
        }
    }
}
