/*
 * Shows each phone number as a Chip whose icon reflects the phone type: mobile, landline, or a
 * generic call icon for anything else, including a missing type. Diffing is left to the callback
 * passed in, and every holder gets a ClickActionLambda built with this adapter and code 9.
 */
package app.menu.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.PhoneType
import br.com.ralsano.pedemenuapp.models.Telefone
import com.google.android.material.chip.Chip
import app.ui.holders.PlainViewHolder

class ContactAdapter(diffCallback: DiffUtil.ItemCallback<Telefone>) :
    ListAdapter<Telefone, PlainViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: PlainViewHolder, position: Int) {
        val value = getItem(position) as Telefone
        // The root of item_title_description must be a Chip, or this cast throws.
        val view = holder.itemView as Chip
        view.text = value.numero
        // A null type maps to -1, which matches neither case below, so it also falls to ic_call.
        val iconRes = when (value.tipo) {
            null -> -1
            PhoneType.Celular -> R.drawable.ic_smartphone
            PhoneType.Fixo -> R.drawable.ic_fax
            else -> R.drawable.ic_call
        }
        when (iconRes) {
            R.drawable.ic_smartphone -> view.chipIcon =
                ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_smartphone)
            R.drawable.ic_fax -> view.chipIcon =
                ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_fax)
            else -> view.chipIcon =
                ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_call)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): PlainViewHolder {
        return PlainViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_title_description, parent, false),
            ClickActionLambda(this, 9)
        )
    }
}
