/*
 * Captures List<Endereco?> as a runtime type for Gson generic deserialization.
 */
package br.com.ralsano.pedemenuapp.controller

import br.com.ralsano.pedemenuapp.models.Endereco
import com.google.gson.reflect.TypeToken

class EnderecosTypeToken : TypeToken<List<Endereco?>?>()
