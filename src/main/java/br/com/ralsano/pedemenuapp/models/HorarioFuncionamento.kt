/*
 * Holds morning and afternoon opening and closing times as free-form nullable strings, with value
 * equality and parcelling.
 */
package br.com.ralsano.pedemenuapp.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HorarioFuncionamento(
    var aberturaManha: String? = null,
    var fechamentoManha: String? = null,
    var aberturaTarde: String? = null,
    var fechamentoTarde: String? = null
): Parcelable
