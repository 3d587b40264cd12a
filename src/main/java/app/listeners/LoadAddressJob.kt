/*
 * Reads the address form of CadEnderecoActivity and validates it. It saves the resulting endereco
 * through SaveAddressJob on the IO dispatcher. It then returns the endereco to the caller as the
 * "endereco" extra with RESULT_OK and finishes the activity. Actions are disabled just before the
 * save and re-enabled after it or on failure. An exception is shown in an error dialog only while
 * the activity is not DESTROYED.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.util.CardUtils
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.views.CadEnderecoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Job para validar e salvar o endereço informado na activity.
 */
class LoadAddressJob(private val activity: CadEnderecoActivity) {

    suspend fun run() {
        try {
            activity.collectFields()

            CardUtils.hideKeyboard(activity)

            // An invalid address stops here, before actions are disabled, so nothing has to be
            // re-enabled.
            if (!CadEnderecoActivity.isEnderecoValid(activity)) {
                return
            }
            activity.disableActions()

            val endereco = activity.endereco
            if (endereco == null) {
                return
            }

            // Only the save runs on IO. The steps after it resume in the caller's context, where
            // the activity can be touched.
            withContext(Dispatchers.IO) {
                SaveAddressJob(endereco).run()
            }

            activity.enableActions()

            activity.setResult(
                Activity.RESULT_OK, Intent().putExtra("endereco", activity.endereco)
            )

            activity.finish()
        } catch (e: Exception) {
            val message = e.message

            // Verifica se a activity ainda está ativa.
            if (activity.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                activity.enableActions()

                val dialog = MaterialAlertDialogBuilder(activity)
                dialog.setTitle(R.string.alerta_erro_title)
                dialog.setMessage(message)
                dialog.setPositiveButton(R.string.btn_ok, null)
                dialog.create().show()
            }
        }
    }
}
