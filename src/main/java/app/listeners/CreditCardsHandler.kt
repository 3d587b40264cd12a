/*
 * Reacts to a value passed to invoke in one of three ways, fixed by the constructor's kind. Kind 0
 * takes a user profile, tells the activity whether a user exists, and if one does asks the view
 * model to load payments. Kind 1 takes a load resource, pushes its data into the card list adapter
 * and drives the loading, empty and error UI from its status. Any other kind takes a credit card
 * and opens a bottom sheet with two actions for it. Values are read through unchecked casts, so
 * each instance must be fed the type its kind expects.
 */
package app.listeners

import android.view.View
import app.databinding.CardSheetBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.menu.adapters.CreditCardAdapter
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.CreditCard
import br.com.ralsano.pedemenuapp.models.LoadState
import br.com.ralsano.pedemenuapp.models.Resource
import br.com.ralsano.pedemenuapp.models.UserProfile
import br.com.ralsano.pedemenuapp.views.CreditCardsActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Implementing (Any?) -> Unit lets an instance be passed wherever a one-argument callback is
 * expected.
 */
class CreditCardsHandler(private val activity: CreditCardsActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(kind) {
            0 -> {
                // A null profile is accepted: it sets the activity to no user and skips loading
                // payments.
                val user = value as UserProfile?
                val hasUser = user != null
                activity.setHasUser(hasUser)
                if (hasUser) {
                    activity.viewModel.loadPayments()
                }
            }
            1 -> {
                val resource = value as Resource?
                (activity.bind.recyclerView.adapter as CreditCardAdapter).submitList(resource?.data as List<Any?>?)
                // Loading shows the spinner; success and error both hide it; any other status
                // changes nothing.
                when (resource!!.status) {
                    LoadState.LOADING -> activity.showLoading(true)
                    LoadState.SUCCESS -> {
                        // Emptiness is read from viewModel.payments, not from this resource. Null
                        // data counts as not empty and keeps the list visible.
                        val isEmpty = (activity.viewModel.payments.value?.data as List<*>?)?.isEmpty() ?: false
                        activity.showLoading(false)
                        // The placeholder and the list get opposite visibilities, so only one
                        // shows; an empty list gives placeholder VISIBLE and list GONE.
                        activity.bind.contentNoCards.visibility = if(isEmpty) View.VISIBLE else View.GONE
                        activity.bind.recyclerView.visibility = if(isEmpty) View.GONE else View.VISIBLE
                    }
                    LoadState.ERROR -> {
                        activity.showLoading(false)
                        MaterialAlertDialogBuilder(activity).apply {
                            setTitle(R.string.alerta_erro_title)
                            setMessage(R.string.cartoes_carregamento_error)
                            // With a null listener the neutral button only closes the alert.
                            setNeutralButton(R.string.alerta_aguarde_pedido, null)
                            create().show()
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                // Non-null cast, so a null value throws here.
                val card = value as CreditCard
                BottomSheetDialog(activity).run {
                    val bottomBinding = CardSheetBinding.inflate(activity.layoutInflater)
                    setContentView(bottomBinding.root)
                    show()
                    // Both listeners get this sheet, the activity and the card, and differ only in
                    // the action index 0 or 1.
                    bottomBinding.firstAction.setOnClickListener(CreditCardClickListener(this, activity, card, 0))
                    bottomBinding.secondAction.setOnClickListener(CreditCardClickListener(this, activity, card, 1))
                }
            }
        }
    }
}
