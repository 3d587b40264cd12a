/*
 * A list row pairing a description with an amount that defaults to 0.0. getType returns 1 to mark
 * it as an item, and the parcel holds the description, then the amount.
 */
package br.com.ralsano.pedemenuapp.models

import android.os.Parcel
import android.os.Parcelable
import app.menu.adapters.ListItem

data class SummaryItem(val descricao: String?, val valor: Double = 0.0) : ListItem(), Parcelable {
	override fun toString() = "ResumoItem(descricao=$descricao, valor=$valor)"

	fun getType() = 1

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(descricao)
		out.writeDouble(valor)
	}

	companion object CREATOR : Parcelable.Creator<SummaryItem> by NamedAmountCreator()
}
