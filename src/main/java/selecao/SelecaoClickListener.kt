package selecao

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import app.ui.holders.ItemActionListener
import search.ListSearchActivity

/**
 * A tapped row of a search list: the search screen returns that item (a city or a neighbourhood) as
 * "result", the extra its callers' result handlers read, and closes.
 */
class SelecaoClickListener(private val activity: ListSearchActivity) : ItemActionListener {

    override fun onItemAction(view: View, position: Int, item: Parcelable) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("result", item))
        activity.finish()
    }
}
