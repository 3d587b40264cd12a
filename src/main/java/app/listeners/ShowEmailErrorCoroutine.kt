/*
 * Sends a password-reset e-mail from the reset dialog and shows the outcome on its input field.
 * While the request runs, a spinner is shown as the field's end icon. The send runs on
 * Dispatchers.IO through SendPasswordResetCoroutine. On success the spinner is cleared and a
 * confirmation dialog opens. On any failure the spinner is cleared, the error is recorded, and the
 * field shows an error text and takes focus.
 */
package app.listeners

import androidx.core.content.ContextCompat
import app.databinding.DialogResetEmailBinding
import app.ui.ErrorUtils
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.views.LoginActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowEmailErrorCoroutine(
    private val binding: DialogResetEmailBinding,
    private val activity: LoginActivity
) {
    suspend operator fun invoke() {
        (binding.inputLayout as TextInputLayout).run {
            try {
                // Custom mode is needed for endIconDrawable to be shown in place of a built-in
                // icon.
                endIconMode = TextInputLayout.END_ICON_CUSTOM
                // Spinner shown as end icon while the reset e-mail is being sent
                endIconDrawable =
                    CircularProgressIndicatorSpec(activity, null).run {
                        indicatorColors = intArrayOf(ContextCompat.getColor(activity, R.color.color_primary_variant))
                        indicatorSize = activity.resources.getDimensionPixelSize(R.dimen.indeterminate_progress_render_size)
                        IndeterminateDrawable.createCircularDrawable(activity, this)
                    }
                // After the send returns, execution resumes on the caller's dispatcher, so the
                // icon and dialog updates below run there.
                withContext(Dispatchers.IO) {
                    SendPasswordResetCoroutine(binding).invoke()
                }
                endIconDrawable = null
                MaterialAlertDialogBuilder(activity).run {
                    setTitle(activity.getString(R.string.reset_password_email_sent_title))
                    setMessage(activity.getString(R.string.reset_password_email_sent_text))
                    setPositiveButton(R.string.got_it, null)
                    create()
                }.show()
            } catch (e: Exception) {
                // The spinner is cleared on failure too, so it never stays spinning next to the
                // error text.
                endIconDrawable = null
                ErrorUtils.recordException(null, e)
                // The same generic message is shown for every exception type, including an invalid
                // or unknown address.
                error = activity.getString(R.string.login_another_error)
                requestFocus()
            }
        }
    }
}
