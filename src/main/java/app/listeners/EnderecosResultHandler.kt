/*
 * Routes one callback to one of three behaviours chosen by the integer given at construction: 0
 * handles a user profile, 1 handles a load resource for the address list, and any other value
 * handles a chosen address. Every branch works directly on the owning EnderecosActivity's views,
 * view models and intent. For a chosen address it either returns the address as the activity
 * result or opens a bottom sheet. Both of that sheet's options get an AddressSheetClickListener
 * sharing one dialog and one address.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import br.com.ralsano.pedemenuapp.R
import app.menu.adapters.AddressAdapter
import br.com.ralsano.pedemenuapp.models.Endereco
import br.com.ralsano.pedemenuapp.models.LoadState
import br.com.ralsano.pedemenuapp.models.Resource
import br.com.ralsano.pedemenuapp.models.UserProfile
import br.com.ralsano.pedemenuapp.views.EnderecosActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import databinding.BottomSheetEnderecoBinding

class EnderecosResultHandler(private val activity: EnderecosActivity, private val type: Int) :
    Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        when (type) {
            0 -> {
                // A null profile hides the content and skips fetching orders; only a non-null
                // profile loads them.
                val it = obj as UserProfile?
                activity.setContentVisibility(it != null)
                if (it != null) {
                    activity.sessionViewModel.fetchOrders()
                }
            }

            1 -> {
                val resource = obj as Resource
                val addressAdapter = activity.binding.recyclerView.adapter as AddressAdapter
                // The data is submitted before the status is checked, so LOADING and ERROR
                // resources also push their list, possibly null, into the adapter.
                addressAdapter.submitList(resource.data as List<Any?>?)
                val status: LoadState = resource.status
                when (status) {
                    LoadState.LOADING -> {
                        activity.setRefreshing(true)
                    }

                    LoadState.SUCCESS -> {
                        // Empty is true only when the list exists and has no elements; a null list
                        // gives false, which keeps the recycler visible and the no-address view
                        // hidden.
                        val empty = (activity.sessionViewModel.loading.value?.data as List<*>?)?.isEmpty() ?: false
                        activity.setRefreshing(false)
                        activity.binding.contentNoAddress.visibility = if (empty) View.VISIBLE else View.GONE
                        activity.binding.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
                    }

                    // The alert's OK button has no listener, so it only closes the dialog and
                    // nothing retries.
                    LoadState.ERROR -> {
                        activity.setRefreshing(false)
                        MaterialAlertDialogBuilder(activity)
                            .setTitle(R.string.error_try_again)
                            .setMessage(R.string.unable_to_load_data2)
                            .setPositiveButton(R.string.ok_text, null)
                            .create()
                            .show()
                    }

                    else -> {}
                }
            }

            else -> {
                val address = obj as Endereco
                // Only the presence of the extra decides here: the chosen address goes back under
                // the same key and the activity closes.
                if (activity.intent.getStringExtra("back_to_page") != null) {
                    activity.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("back_to_page", address)
                    )
                    activity.finish()
                } else {
                    val dialog = BottomSheetDialog(activity)
                    val mainBinding = BottomSheetEnderecoBinding.inflate(activity.layoutInflater)
                    dialog.setContentView(mainBinding.root)
                    dialog.show()
                    // Indices 0 and 1 select each option's action, and both listeners receive the
                    // same dialog and address.
                    mainBinding.firstOption.setOnClickListener(
                        AddressSheetClickListener(
                            dialog, activity, address, 0
                        )
                    )
                    mainBinding.secondOption.setOnClickListener(
                        AddressSheetClickListener(
                            dialog, activity, address, 1
                        )
                    )
                }
            }
        }
    }
}
