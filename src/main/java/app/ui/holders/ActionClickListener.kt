/*
 * Implements one click listener that chooses its behaviour from `kind` and casts `payload` and
 * `extra` to the types that kind expects. A mismatched pair fails with a ClassCastException on
 * click, not at construction. Kind 0 forwards the adapter position. Kind 1 plays an animation and
 * reports the selected delivery info. Kind 2 validates an email before running a coroutine. Kind 3
 * checks and stores the change amount for checkout. Every other kind copies a Pix code to the
 * clipboard.
 */
package app.ui.holders

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Patterns
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.checkout2.CheckoutPaymentFragment
import app.databinding.DialogResetEmailBinding
import app.listeners.ShowEmailErrorCoroutine
import app.ralsano.ui.RewardsFragment
import app.ui.CurrencyTextWatcher
import app.util.CardUtils
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.DeliveryInfo
import br.com.ralsano.pedemenuapp.models.PixPayment
import br.com.ralsano.pedemenuapp.views.LoginActivity
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ActionClickListener(
    val kind: Int,
    val payload: Any?,
    val extra: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            KIND_ADAPTER_ITEM -> {
                val holder = payload as RecyclerView.ViewHolder
                @Suppress("UNCHECKED_CAST")
                val listener = extra as ((View, Int) -> Unit)
                // `adapterPosition` is -1 while the holder is not bound to a position, and then
                // the listener is skipped.
                val pos = holder.adapterPosition
                if (pos != -1) listener(view, pos)
            }
            KIND_ANIMATED_SUMMARY -> {
                val holder = payload as AnimatedSummaryViewHolder
                val info = extra as DeliveryInfo
                (holder.binding.animationView as LottieAnimationView).playAnimation()
                holder.callback?.onSelected(info)
            }
            KIND_LOGIN_EMAIL -> {
                val activity = payload as LoginActivity
                val bind = extra as DialogResetEmailBinding
                val inputEmail = bind.inputLayout as TextInputLayout
                // The predicate accepts only non-empty text that matches the platform email
                // pattern. The coroutine runs only when validation passes and is launched to wait
                // until the activity is started.
                if (CardUtils.validateField(inputEmail, activity.getString(R.string.invalid_email)) { !it.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(it).matches() }) {
                    activity.lifecycleScope.launchWhenStarted { ShowEmailErrorCoroutine(bind, activity).invoke() }
                }
            }
            KIND_TROCO -> {
                val dialogBind = payload as DialogResetEmailBinding
                val fragment = extra as CheckoutPaymentFragment
                try {
                    val text = (dialogBind.editEmail as TextInputEditText).text
                    // Blank input skips the minimum check and goes straight to parsing. For
                    // example, with a total of 50.00 and 40.00 entered, `compareValues` returns a
                    // positive number and `require` throws its message. A null total compares as
                    // lower, so it passes.
                    if (!text.isNullOrBlank()) {
                        // The change amount may not be lower than the order total
                        require(
                            compareValues(
                                fragment.cart?.total,
                                CurrencyTextWatcher.parseAmount(
                                    (dialogBind.editEmail as TextInputEditText).text.toString()
                                )
                            ) <= 0
                        ) {
                            "Troco precisa ser maior que o valor do pedido!"
                        }
                    }

                    // The change amount is stored on the cart only after the check above passes.
                    fragment.cart?.troco = CurrencyTextWatcher
                        .parseAmount((dialogBind.editEmail as TextInputEditText).text.toString())

                    // The dialog closes only on success, and any exception leaves it open with the
                    // error shown.
                    fragment.dialog?.dismiss()
                } catch (e: Exception) {
                    (dialogBind.inputLayout as TextInputLayout).isErrorEnabled = true
                    (dialogBind.inputLayout as TextInputLayout).error = if (e is NumberFormatException) {
                        // A parse failure shows the localized invalid-value text.
                        fragment.getString(R.string.error_valor_invalido)
                    } else {
                        // Other failures show their own message, such as the `require` text about
                        // the change amount.
                        e.message
                    }
                }
            }
            else -> {
                // Every kind other than 0 to 3 lands here and expects a PixPayment with a
                // RewardsFragment.
                val payment = payload as PixPayment
                val fragment = extra as RewardsFragment
                // When the payment has no QR code text, the click does nothing.
                payment.qrCodeText?.let {
                    val clipboard = fragment.activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("qrcodeText", it)
                    clipboard.setPrimaryClip(clip)
                    // The button label changes to confirm that the code was copied.
                    fragment.binding?.bvCopiarCodigo?.text = fragment.getString(R.string.codigo_copiado)
                }
            }
        }
    }

    companion object {
        /**
         * Kinds are matched only against these four values, and any other number falls into the
         * Pix branch.
         */
        private const val KIND_ADAPTER_ITEM = 0
        private const val KIND_ANIMATED_SUMMARY = 1
        private const val KIND_LOGIN_EMAIL = 2
        private const val KIND_TROCO = 3
    }
}
