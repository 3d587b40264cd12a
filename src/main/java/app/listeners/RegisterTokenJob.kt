/*
 * Completes registration: appends the device's OneSignal user id to the user's tokens and runs
 * fetchLastActive on the IO dispatcher. On success it closes the loading dialog and keyboard and
 * finishes with RESULT_OK. On any exception it closes them too but keeps the activity open and
 * shows the exception message.
 */
package app.listeners

import android.app.Activity
import app.controller.UserRepository
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.views.RegisterActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.onesignal.OneSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.CardUtils

suspend fun registerToken(activity: RegisterActivity) {
    try {
        val userRepository = UserRepository(null)
        val pushUser = OneSignal.getDeviceState()
        val newOnesToken = pushUser?.userId
        val oneSignalTokens = activity.user.tokensOneSignal
        // The id is added before fetchLastActive saves activity.user.
        oneSignalTokens?.add(newOnesToken)

        // A null result, when nobody is signed in, still counts as success; only an exception
        // reaches the catch branch.
        withContext(Dispatchers.IO) {
            fetchLastActive(userRepository, activity)
        }

        // If no exception, everything went fine
        activity.loadingDialog.dismiss()
        CardUtils.hideKeyboard(activity)
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    } catch (ex: Exception) {
        activity.loadingDialog.dismiss()
        CardUtils.hideKeyboard(activity)
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.error)
            .setMessage(ex.message)
            .setPositiveButton(R.string.ok_text, null)
            .create()
            .show()
    }
}
