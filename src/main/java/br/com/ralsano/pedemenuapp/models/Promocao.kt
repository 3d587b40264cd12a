/*
 * Promotion model with a discount, an optional purchase limit, and counts of units bought and in
 * the cart, passed as a Parcelable. canApply combines hasLimite and quantidadeDisponivel to decide
 * whether the discount still applies. Equality and hashing use only id.
 */
package br.com.ralsano.pedemenuapp.models

import android.os.Parcel
import android.os.Parcelable
import app.util.CardUtils.formatDecimal
import com.google.gson.annotations.Expose

class Promocao(@field:Expose
               var id: String? = null,
               @field:Expose
               var limite: Int? = null,
               @field:Expose
               var tipoDesconto: TipoDesconto? = null,
               @field:Expose
               var valor: Double? = 0.0,
               var quantidadeComprada: Int? = null,
               var quantidadeCarrinho: Int = 0,
               var estoqueDisponivel: Int? = null) : Parcelable {

    /**
     * With limit 10, bought 6 and cart 3, one unit is left, so this is true. With cart 4 none is
     * left, so it is false. A limite of 0 skips the check.
     */
    fun canApply(): Boolean {
        return if (hasLimite()) quantidadeDisponivel > 0 else true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        val promocao = other as Promocao
        return id == promocao.id
    }

    val quantidadeDisponivel: Int
        get() = (limite ?: 0) - ((quantidadeComprada ?: 0) + quantidadeCarrinho)

    val valorText: String?
        get() = when (tipoDesconto) {
            TipoDesconto.PERCENTUAL -> valor?.let { formatDecimal(2, it) + "%" }
            TipoDesconto.VALOR     -> valor?.let { "R$ " + formatDecimal(2, it) }
            null                   -> null
        }

    fun hasLimite(): Boolean {
        // False only for a limite of 0. A null limite counts as having a limit.
        return limite == null || limite != 0
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // Nullable fields go as a 0/1 flag, then the value if present. Readers must keep this
        // order.
        if (limite == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(limite!!)
        }
        if (tipoDesconto == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeString(tipoDesconto!!.name)
        }
        if (valor == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(valor!!)
        }
        if (quantidadeComprada == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(quantidadeComprada!!)
        }
        out.writeInt(quantidadeCarrinho)
        if (estoqueDisponivel == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(estoqueDisponivel!!)
        }
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<Promocao?> = PromocaoCreator()
    }
}
