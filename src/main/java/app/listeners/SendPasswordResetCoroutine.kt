/*
 * Reads the e-mail field and asks FirebaseAuth to send a password-reset message, suspending until
 * the task completes; a failure is thrown by await to the caller.
 */
package app.listeners

import app.databinding.DialogResetEmailBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await

class SendPasswordResetCoroutine(private val binding: DialogResetEmailBinding) {
    suspend operator fun invoke(): Any? {
        return FirebaseAuth.getInstance()
            .sendPasswordResetEmail((binding.editEmail as TextInputEditText).text.toString())
            .await()
    }
}
