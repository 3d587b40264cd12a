/*
 * Captures List<Avaliacao?> as a runtime type for Gson generic deserialization.
 */
package br.com.ralsano.pedemenuapp.controller

import br.com.ralsano.pedemenuapp.models.Avaliacao
import com.google.gson.reflect.TypeToken

class AvaliacoesByEmpresaTypeToken : TypeToken<List<Avaliacao?>?>()
