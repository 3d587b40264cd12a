/*
 * Shows loading and saves the rating through saveAvaliacao on the IO dispatcher. It then hides
 * loading, shows a thank-you message and finishes with RESULT_OK. On an exception it hides
 * loading, keeps the activity open and shows an alert. The alert's text depends on whether
 * ErrorUtils treats the exception as retryable.
 */
package app.listeners

import android.app.Activity
import app.ui.ErrorUtils
import app.util.ViewAccessibility
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.Avaliacao
import br.com.ralsano.pedemenuapp.views.SubmitRatingActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun submitRating(activity: SubmitRatingActivity, avaliacao: Avaliacao) {
    try {
        // Indicar que está carregando...
        activity.showLoading()
        // Only the network call moves to IO; the loading, message and finish calls stay on the
        // calling context, where the views are touched.
        withContext(Dispatchers.IO) {
            saveAvaliacao(avaliacao)
        }
        activity.hideLoading()
        // Thank-you message for the rating
        ViewAccessibility.showMessage(activity, activity.getString(R.string.thank_you_evaluate_menu))
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    } catch (e: Exception) {
        activity.hideLoading()
        // A retryable error gets the fixed network_error text; any other error has e.message,
        // which may be null, inserted into error_message.
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.error_try_again)
            .setMessage(
                if (ErrorUtils.isRetryable(e)) activity.getString(R.string.network_error)
                else activity.getString(R.string.error_message, e.message)
            )
            .setPositiveButton(R.string.ok_text, null)
            .create()
            .show()
    }
}
