/*
 * Holds delivery pricing settings (a promotion type, a fee, two minimum amounts and a
 * counter-pickup flag) and passes them between Android components as a Parcelable. Equality and
 * hashing use only tipo and the three amounts, so two objects that differ only in buscarNoBalcao
 * are equal. writeToParcel writes each field, and the companion CREATOR hands reading to
 * DeliveryCreator.
 */
package br.com.ralsano.pedemenuapp.models

import android.os.Parcel
import android.os.Parcelable

class Delivery(
	var tipo: PromocaoTipo? = null,
	var valor: Double? = 0.0,
	var valorMinimoEntregaGratis: Double? = 0.0,
	var valorMinimoPedido: Double? = 0.0,
	var buscarNoBalcao: Boolean? = true
) : Parcelable {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as Delivery

		if (tipo != other.tipo) return false
		if (valor != other.valor) return false
		if (valorMinimoEntregaGratis != other.valorMinimoEntregaGratis) return false
		if (valorMinimoPedido != other.valorMinimoPedido) return false

		return true
	}

	override fun hashCode(): Int {
		// With every field null the hash is 0; each step multiplies the running value by 31 before
		// adding the next field's hash.
		var result = tipo?.hashCode() ?: 0
		result = 31 * result + (valor?.hashCode() ?: 0)
		result = 31 * result + (valorMinimoEntregaGratis?.hashCode() ?: 0)
		result = 31 * result + (valorMinimoPedido?.hashCode() ?: 0)
		return result
	}

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		// Each field is written as 0 for null, or as 1 followed by its value, so a reader must
		// take the same pairs in this same order.
		if (tipo == null) out.writeInt(0)
		else {
			out.writeInt(1)
			out.writeString(tipo!!.name)
		}

		if (valor == null) out.writeInt(0)
		else {
			out.writeInt(1)
			out.writeDouble(valor!!)
		}

		if (valorMinimoEntregaGratis == null) out.writeInt(0)
		else {
			out.writeInt(1)
			out.writeDouble(valorMinimoEntregaGratis!!)
		}

		if (valorMinimoPedido == null) out.writeInt(0)
		else {
			out.writeInt(1)
			out.writeDouble(valorMinimoPedido!!)
		}

		if (buscarNoBalcao == null) out.writeInt(0)
		else {
			out.writeInt(1)
			// The Boolean goes out as an int, so a present false is written as 1, 0 and a null as
			// a lone 0.
			out.writeInt(if (buscarNoBalcao!!) 1 else 0)
		}
	}

	companion object CREATOR : Parcelable.Creator<Delivery> by DeliveryCreator()
}
