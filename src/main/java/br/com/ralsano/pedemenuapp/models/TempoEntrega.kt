/*
 * Holds two integer delivery-time bounds, both starting at 0, that can be parcelled and are
 * compared by value.
 */
package br.com.ralsano.pedemenuapp.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
class TempoEntrega(
    @field:Expose var tempoMaximo: Int = 0, @field:Expose var tempoMinimo: Int = 0
) : Parcelable {
    /**
     * Both bounds must match, and the objects must be of the exact same class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TempoEntrega
        if (tempoMaximo != other.tempoMaximo) return false
        if (tempoMinimo != other.tempoMinimo) return false
        return true
    }

    /**
     * For example, tempoMaximo 40 and tempoMinimo 30 give 31 × 40 + 30 = 1270.
     */
    override fun hashCode(): Int {
        var result = tempoMaximo
        result = 31 * result + tempoMinimo
        return result
    }
}
