/*
 * Captures List<ComplementItem?> as a runtime type for Gson generic deserialization.
 */
package br.com.ralsano.pedemenuapp.controller

import br.com.ralsano.pedemenuapp.models.ComplementItem
import com.google.gson.reflect.TypeToken

class ComplementosProdutoItemTypeToken : TypeToken<List<ComplementItem?>?>()
