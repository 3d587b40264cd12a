/*
 * A list header row holding a description. getType returns 0, unlike SummaryItem's 1, and only the
 * description is written to the parcel.
 */
package br.com.ralsano.pedemenuapp.models

import android.os.Parcel
import android.os.Parcelable
import app.menu.adapters.ListItem

data class SummaryGroup(val descricao: String?) : ListItem(), Parcelable {
	override fun toString() = "ResumoGroup(descricao=$descricao)"

	fun getType() = 0

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(descricao)
	}

	companion object CREATOR : Parcelable.Creator<SummaryGroup> by LabelCreator()
}
