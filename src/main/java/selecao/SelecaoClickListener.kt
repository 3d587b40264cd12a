package selecao

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import app.ui.holders.ItemActionListener
import br.com.ralsano.pedemenuapp.models.Bairro
import search.ListSearchActivity

/**
 * A tapped row of a search list: the search screen returns that item (a neighbourhood as
 * "bairro_result", a city as "cidade_result") and closes.
 */
class SelecaoClickListener(private val activity: ListSearchActivity) : ItemActionListener {

    override fun onItemAction(view: View, position: Int, item: Parcelable) {
        val key = if (item is Bairro) "bairro_result" else "cidade_result"
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(key, item))
        activity.finish()
    }
}
