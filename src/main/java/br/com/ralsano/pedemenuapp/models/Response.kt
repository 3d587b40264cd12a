/*
 * Holds a reply's text, date and owner, written to a parcel as string, serializable date and
 * string, which MensagemCreator must read back in that order.
 */
package br.com.ralsano.pedemenuapp.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Response(
	var resposta: String? = null,
	var data: Date? = null,
	var dono: String? = null
) : Parcelable {
	override fun toString() = "Resposta(resposta=$resposta, data=$data, dono=$dono)"

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(resposta)
		out.writeSerializable(data)
		out.writeString(dono)
	}

	companion object CREATOR : Parcelable.Creator<Response> by MensagemCreator()
}
