package app.menu.adapters

import D0.O_2
import D0.t_2
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.PhoneType
import br.com.ralsano.pedemenuapp.models.Telefone
import com.google.android.material.chip.Chip
import app.ui.holders.PlainViewHolder

/**
 * Shows each Telefone as a Chip, and list updates are diffed through diffCallback.
 */
class CreditCardAdapter2(diffCallback: t_2<Telefone>) :
    O_2<Telefone, PlainViewHolder>(diffCallback) {

    override fun g(holder: PlainViewHolder, position: Int) {
        val value = o(position) as Telefone
        val view = holder.a as Chip
        view.text = value.numero
        val iconRes = when (value.tipo) {
            // A null type maps to -1, which no icon branch matches, so it falls through to
            // ic_call.
            null -> -1
            PhoneType.CELL -> R.drawable.ic_smartphone
            PhoneType.FAX -> R.drawable.ic_fax
            else -> R.drawable.ic_call
        }
        // Only the smartphone and fax icons differ; every other result, including -1, gets
        // ic_call.
        when (iconRes) {
            R.drawable.ic_smartphone -> view.chipIcon =
                H.l_2.getDrawable(holder.getContext(), R.drawable.ic_smartphone)
            R.drawable.ic_fax -> view.chipIcon =
                H.l_2.getDrawable(holder.getContext(), R.drawable.ic_fax)
            else -> view.chipIcon =
                H.l_2.getDrawable(holder.getContext(), R.drawable.ic_call)
        }
    }

    override fun h(i: Int, parent: RecyclerView): PlainViewHolder {
        // Every holder gets the same ClickActionLambda with code 9.
        return PlainViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_title_description, parent, false),
            ClickActionLambda(this, 9)
        )
    }
}
