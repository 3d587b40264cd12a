/*
 * Routes two callbacks back into MainActivity: the finished location picker and a fragment result
 * asking to change the location. Both use the activity's fields (addressViewModel, localLauncher),
 * so those must be set before either callback fires.
 */
package base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import br.com.ralsano.pedemenuapp.models.Endereco
import br.com.ralsano.pedemenuapp.views.MainActivity
import br.com.ralsano.pedemenuapp.views.MeuLocalActivity

/**
 * The location picker's answer ("endereco", with RESULT_OK) becomes the delivery address; the
 * "local_indefinido_alterar" fragment result opens the picker.
 */
class MainActivityResultHandler(private val activity: MainActivity) : ActivityResultCallback<ActivityResult>,
    FragmentResultListener {

    override fun onActivityResult(result: ActivityResult) {
        // Any other result code, such as a cancelled picker, leaves the current address unchanged.
        // So does an OK result that carries no "endereco" extra.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getParcelableExtra<Endereco>("endereco")?.let { endereco ->
                activity.addressViewModel.shippingState.setValue(endereco)
            }
        }
    }

    /**
     * The request key and bundle are ignored: every result delivered to this listener opens
     * MeuLocalActivity through localLauncher.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        activity.localLauncher.launch(Intent(activity, MeuLocalActivity::class.java))
    }
}
