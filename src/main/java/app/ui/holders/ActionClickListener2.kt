/*
 * Routes a click from many screens to the behaviour picked by an integer action id, so one
 * listener class serves complement options, card list items, the credit-card form, order and Pix
 * screens, the interest form and several fragments. Each instance holds a target and an action id
 * and does nothing until onClick runs. The when block casts target to the type that id expects and
 * then calls into it: it edits a product's chosen complements, checks and saves a card, copies a
 * Pix code, validates and sends a form to Firestore, or opens screens and dialogs.
 */
package app.ui.holders

import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton

import androidx.lifecycle.lifecycleScope

import app.listeners.CardBrandSwitchMap
import app.listeners.SaveCreditCardJob
import app.ui.ErrorUtils
import app.util.ViewAccessibility
import app.home.companies.ActionButtonFragment
import app.home.companies.CityDetailFragment
import app.home.companies.InteressadoDialogFragment
import app.home.companies.OrderSaveListener
import app.home.companies.StoreListFragment
import app.register.RegisterEmailFragment
import coupons.CouponsFragment
import coupons.SettingsFragment
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.CreditCard
import br.com.ralsano.pedemenuapp.models.ComplementItem
import br.com.ralsano.pedemenuapp.views.AddProdutoNoCarrinhoActivity
import br.com.ralsano.pedemenuapp.views.CadCreditCardActivity
import br.com.ralsano.pedemenuapp.views.CupomsActivity
import br.com.ralsano.pedemenuapp.views.HistoricoPontosActivity
import br.com.ralsano.pedemenuapp.views.PedidoDetalhesActivity
import br.com.ralsano.pedemenuapp.views.PedidosActivity
import br.com.ralsano.pedemenuapp.views.PixObserveActivity
import br.com.ralsano.pedemenuapp.views.StatusPedidoActivity

import com.cooltechworks.creditcarddesign.CreditCardUtils.CardType
import com.cooltechworks.creditcarddesign.CreditCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.firestore.FirebaseFirestore

import java.util.regex.Pattern

/**
 * Dispatches one click according to actionId. The type of target must match its action: each
 * branch casts target directly, so a mismatched pair throws ClassCastException.
 */
class ActionClickListener2(
    val target: Any,
    val actionId: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The when has no else branch, so an action id with no branch makes the click do nothing;
        // the view argument is never read, and everything comes from target.
        when (actionId) {
            0 -> {
                val viewHolder = target as ComplementViewHolder
                // A holder with no owner complement has no list to check against, so the click
                // stops here.
                val complement =
                    viewHolder.owner ?: return
                // Unchecking the box always removes the option, with no limit check.
                if (!((viewHolder.binding as ComplementOptionBinding).firstView as CheckBox).isChecked) {
                    viewHolder.removeFromCart()
                } else {
                    // The block after || runs only when the item is not already chosen, and it
                    // yields true to stop. A limit of 0 or less skips the size test, so it means
                    // no limit. Example: quantidadeMaxima 3 with 3 items already chosen shows
                    // "Máximo de 3 opções atingido!" and unticks the box.
                    if (complement.itens.contains(viewHolder.item) || viewHolder.product.run {
                            if (quantidadeMaxima >= 1 && complement.itens.size == quantidadeMaxima) {
                                ViewAccessibility.showMessage(
                                    viewHolder.context,
                                    "Máximo de $quantidadeMaxima opções atingido!"
                                )
                                ((viewHolder.binding as ComplementOptionBinding).firstView as CheckBox).isChecked =
                                    false
                                // Unticking the box stops the screen from showing a choice that
                                // was never recorded.
                                true
                            } else {
                                false
                            }
                        }) {
                        return
                    }
                    (viewHolder.item as ComplementItem).quantidade = 1
                    // The quantity is reset to 1 before removeItem runs, so a new choice always
                    // starts at one unit.
                    viewHolder.removeItem()
                }
            }

            1 -> {
                val viewHolder = target as ComplementViewHolder
                val complement =
                    viewHolder.owner ?: return
                // Radio variant of action 0. It differs in how a limit of exactly one is handled.
                if (!((viewHolder.binding as ComplementOptionBinding).secondView as RadioButton).isChecked) {
                    viewHolder.removeFromCart()
                } else {
                    // Tapping a radio that is already recorded changes nothing.
                    if (complement.itens.contains(viewHolder.item)) {
                        return
                    }
                    viewHolder.product.run {
                        // With a limit of 1 the earlier choice is cleared first, so picking a new
                        // radio replaces it. Because the list is now empty, the size test below
                        // cannot block it.
                        if (quantidadeMaxima == 1) {
                            complement.itens.clear()
                        }
                        // Only limits above 1 are capped here. Example: quantidadeMaxima 2 with 2
                        // items chosen turns the third radio back off and returns before the
                        // quantity is touched.
                        if (quantidadeMaxima > 1 && complement.itens.size == quantidadeMaxima) {
                            ViewAccessibility.showMessage(
                                viewHolder.context,
                                "Máximo de $quantidadeMaxima opções atingido!"
                            )
                            ((viewHolder.binding as ComplementOptionBinding).secondView as RadioButton).isChecked = false
                            return
                        }
                    }
                    (viewHolder.item as ComplementItem).quantidade = 1
                    viewHolder.removeItem()
                }
            }

            // The holder's view and absolute adapter position go to its callback; a null callback
            // makes the click do nothing.
            2 -> (target as CardItemHolder).callback
                ?.invoke(
                    target.itemView,
                    target.absoluteAdapterPosition
                )

            3 -> {
                target as AddProdutoNoCarrinhoActivity
                // Shows the cart item's product name and description. OK has a null listener, so
                // it only closes the dialog.
                MaterialAlertDialogBuilder(target).apply {
                    setTitle(target.cartItem.produto.nome)
                    setMessage(target.cartItem.produto.descricao)
                    setPositiveButton(R.string.ok, null)
                }.create().show()
            }

            4 -> {
                val target = target as CadCreditCardActivity
                // Each field is checked in turn; the first invalid one gets the error
                val layout =
                    if (target.binding.inputCardNumber.text.toString().isBlank()) {
                        target.binding.layoutNumero
                    } else {
                        // The number is read from the card view, not the text field, and has all
                        // whitespace removed. Example: "4111 1111 1111 1111" becomes 16 digits.
                        val cardNumber =
                            "\\s".toRegex().replace((target.binding.creditCardView as CreditCardView).cardNumber, "")
                        val size = cardNumber.length
                        // Any number shorter than 14 digits fails before the brand is looked at.
                        if (size < 14) {
                            target.binding.layoutNumero
                        } else {
                            // Expected number length depends on the card brand
                            when (
                                (target.binding.creditCardView as CreditCardView).cardType
                                    ?.let { CardBrandSwitchMap.switchMap[it.ordinal] } ?: -1
                            ) {
                                // The brand key comes from CardBrandSwitchMap.switchMap at the
                                // card type's ordinal, or -1 when there is no type. Key 1 needs 14
                                // digits, key 2 needs 15, keys 3 to 6 need 16, and any other key,
                                // -1 included, fails.
                                1 -> if (size == 14) null else {
                                    target.binding.layoutNumero
                                }

                                2 -> if (size == 15) null else {
                                    target.binding.layoutNumero
                                }

                                3,
                                    4,
                                    5,
                                    6 -> if (size == 16) null else {
                                    target.binding.layoutNumero
                                }

                                else -> target.binding.layoutNumero
                            }
                        }
                    } ?: run {
                        // Each run block below runs only when every earlier check gave null. It
                        // first clears the error on the field that has just passed, so a field
                        // fixed since the last tap loses its old message.
                        target.binding.layoutNumero.error = null
                        if (target.binding.inputCardName.text.toString().isBlank()) {
                            // The name must match "(\w.+\s).+": a word character, at least one
                            // more character, a whitespace, then at least one character. "Ana
                            // Silva" passes; "Ana" fails.
                            target.binding.layoutNome
                        } else if (target.binding.inputCardName.text == null || !Pattern.compile(
                                "(\\w.+\\s).+"
                            ).matcher(target.binding.inputCardName.text.toString()).matches()
                        ) {
                            target.binding.layoutNome
                        } else {
                            null
                        }
                    } ?: run {
                        target.binding.layoutNome.error = null
                        if (target.binding.inputCardExpiry.text.toString().isBlank()) {
                            target.binding.layoutExpiry
                        } else {
                            // The typed expiry only has to be non-blank. The card view's expiry
                            // must be exactly five characters long.
                            if ((target.binding.creditCardView as CreditCardView).expiry.length == 5) null else {
                                target.binding.layoutExpiry
                            }
                        }
                    } ?: run {
                        target.binding.layoutExpiry.error = null
                        // The CVV length depends on the card type: four characters for AMEX_CARD
                        // and three for every other type, a null type included.
                        if (target.binding.inputCardCvv.text.toString().isBlank() ||
                            (target.binding.creditCardView as CreditCardView).cardType == CardType.AMEX_CARD && (target.binding.creditCardView as CreditCardView).cvv.length != 4 || (target.binding.creditCardView as CreditCardView).cardType != CardType.AMEX_CARD && (target.binding.creditCardView as CreditCardView).cvv.length != 3
                        ) {
                            target.binding.layoutCvv
                        } else {
                            // This is the last check, so its own error is cleared here when it
                            // passes. The null result then leads to the save path.
                            target.binding.layoutCvv.error = null
                            null
                        }
                    }
                // layout is the first invalid field. Its message is picked by comparing its id
                // with the id of each of the four layouts, and focus moves to it.
                layout?.let {
                    layout.error =
                        when (layout.id) {
                            target.binding.layoutNumero.id -> "Número inválido!"
                            target.binding.layoutNome.id -> "Nome inválido!"
                            target.binding.layoutExpiry.id -> "Data inválida!"
                            target.binding.layoutCvv.id -> "CVV inválido!"
                            else -> "Campo inválido!"
                        }
                    layout.requestFocus()
                } ?: run {
                    // The progress bar shows and the save button is turned off, so more taps
                    // cannot start a second save while this one runs.
                    target.binding.progress.show()
                    target.binding.saveButton.isEnabled = false
                    // launchWhenStarted runs the job only while the activity is at least started.
                    // SaveCreditCardJob gets the card view's number, holder, expiry, CVV and type,
                    // plus the free-text label, along with the activity.
                    target.lifecycleScope
                        .launchWhenStarted {
                            SaveCreditCardJob(
                                CreditCard(
                                    number = (target.binding.creditCardView as CreditCardView).cardNumber,
                                    holderName = (target.binding.creditCardView as CreditCardView).cardHolderName,
                                    expiryDate = (target.binding.creditCardView as CreditCardView).expiry,
                                    verificationValue = (target.binding.creditCardView as CreditCardView).cvv,
                                    description = target.binding.inputCardLabel.text.toString(),
                                    type = (target.binding.creditCardView as CreditCardView).cardType,
                                ),
                                target
                            ).run()
                        }
                }
            }

            // Actions 5 to 7 only ask their screen to reload its data.
            5 -> (target as HistoricoPontosActivity).run {
                refresh()
            }

            6 -> {
                target as PedidoDetalhesActivity
                target.refreshPedido()
            }

            7 -> (target as PedidosActivity).run {
                refresh()
            }

            // Takes the Pix copy-and-paste code from the coupon order first and falls back to the
            // regular order's invoice. If both are null, an empty string goes to the clipboard
            // under the label "qrcodeText".
            8 ->
                (target as PixObserveActivity).let {
                    (target.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                        ClipData.newPlainText(
                            "qrcodeText",
                            (
                                target.pedidoCupom?.pix?.qrCodeText
                                    ?: target.pedido?.formaPagamento?.invoice?.pix?.qrCodeText
                                ).orEmpty()
                        )
                    )
                    (
                        target.binding.button
                        ).run {
                            // The button text changes to the copied_pix string to show that the
                            // copy happened.
                            text =
                                target.getString(R.string.copied_pix)
                        }
                }

            9 -> {
                target as StatusPedidoActivity
                // Hands the tap to the status screen's own map handling.
                target.openMap()
            }

            10 -> {
                target as InteressadoDialogFragment
                target.run {
                    binding.run {
                        var valid = true
                        // The typed values are copied into formData before any check, so the
                        // object sent to Firestore holds exactly what the fields contain.
                        formData.run {
                            nome = inputNome.text?.toString()
                            email = inputEmail.text?.toString()
                            telefone = inputTelefone.text?.toString()
                        }
                        // No check returns early, so every invalid field shows its error from a
                        // single tap. requestFocus runs in the order name, email, phone, so the
                        // last invalid field among them ends up with focus.
                        if (!radioFisica.isChecked && !radioJuridica.isChecked) {
                            valid = false
                            layoutTipo.error =
                                getString(R.string.invalid_field)
                        } else {
                            layoutTipo.error = null
                            // Turning isErrorEnabled off as well as clearing the text removes the
                            // space the error line took up.
                            layoutTipo.isErrorEnabled =
                                false
                        }
                        val nome =
                            formData.nome
                        if (TextUtils.isEmpty(nome)) {
                            inputNome
                                .requestFocus()
                            valid = false
                            layoutNome.error =
                                getString(R.string.invalid_field)
                        } else {
                            layoutNome.error = null
                            layoutNome.isErrorEnabled =
                                false
                        }
                        val email = formData.email

                        if (TextUtils.isEmpty(email)) {
                            inputEmail.requestFocus()
                            valid = false
                            layoutEmail.error =
                                getString(R.string.invalid_field)
                        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            inputEmail.requestFocus()
                            valid = false
                            layoutEmail.error = getString(R.string.invalid_email)
                        } else {
                            layoutEmail.error = null
                            layoutEmail.isErrorEnabled = false
                        }
                        val telefone = formData.telefone
                        if (TextUtils.isEmpty(telefone)) {
                            inputTelefone.requestFocus()
                            layoutTelefone.error =
                                getString(R.string.invalid_field)
                        } else if (!Pattern.compile("\\([1-9]{2}\\)\\s9\\s[1-9][0-9]{3}-[0-9]{4}")
                                .matcher(telefone).matches()
                        ) {
                            inputTelefone.requestFocus()
                            layoutTelefone.error =
                                getString(R.string.invalid_phone)
                        } else {
                            layoutTelefone.error = null
                            layoutTelefone.isErrorEnabled = false
                            // Sending happens only inside the branch where the phone is valid and
                            // only when every earlier check also passed.
                            if (valid) {
                                ProgressDialog(context).apply {
                                    setMessage(getString(R.string.send_form))
                                    show()
                                }.run {
                                    // formData is added to the "interessados" collection while the
                                    // progress dialog shows. A failure is logged through
                                    // ErrorUtils, and an OrderSaveListener holding the fragment
                                    // and the dialog is registered for both success and failure.
                                    FirebaseFirestore.getInstance().collection("interessados")
                                        .add(formData)
                                        .addOnFailureListener {
                                            ErrorUtils.recordException(
                                                null,
                                                it
                                            )
                                        }
                                        .addOnSuccessListener(
                                            OrderSaveListener(
                                                target,
                                                this
                                            )
                                        )
                                        .addOnFailureListener(
                                            OrderSaveListener(
                                                target,
                                                this
                                            )
                                        )
                                }
                            }
                        }
                    }
                }
            }

            11 -> (target as StoreListFragment).run {
                // Opens the coupons screen with the extra "clicked_banner", so that screen can
                // tell it was reached from this tap.
                startActivity(CupomsActivity.Companion.newIntent(requireContext()).putExtra("clicked_banner", "clicked_banner"))
            }

            12 -> {
                target as ActionButtonFragment
                // Sends an empty result under "local_indefinido_alterar" to the parent fragment
                // manager. Only a listener registered there with that key receives it.
                target.parentFragmentManager.setFragmentResult(
                    "local_indefinido_alterar",
                    Bundle(0)
                )
            }

            13 -> {
                target as CityDetailFragment
                // The interest dialog gets the city as a parcelable under "cidade". takeIf on
                // isAdded skips showing it when the fragment is no longer attached, and the ?.
                // means parentFragmentManager, which throws for a detached fragment, is not read
                // then.
                InteressadoDialogFragment()
                    .apply {
                        arguments =
                            Bundle().apply {
                                putParcelable(
                                    "cidade",
                                    target.city
                                )
                            }
                    }
                    .takeIf { target.isAdded }
                    ?.show(target.parentFragmentManager, "")
            }

            15 -> {
                target as RegisterEmailFragment
                // Finishing the host activity closes the registration screen along with this
                // fragment.
                target.requireActivity().finish()
            }

            16 -> {
                target as CouponsFragment
                target.run {
                    // When listener is null the tap does nothing.
                    listener?.onCartEmptied()
                }
            }

            17 -> {
                target as SettingsFragment
                // Sends an ACTION_VIEW intent with the URI from the website string resource, so
                // whatever app handles that URI opens it.
                target.startActivity(
                    Intent("android.intent.action.VIEW")
                        .setData(
                            Uri.parse(
                                target.resources.getString(R.string.website)
                            )
                        )
                )
            }
        }
    }
}
