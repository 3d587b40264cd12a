/*
 * Captures List<ProductComplement?> as a runtime type for Gson generic deserialization.
 */
package br.com.ralsano.pedemenuapp.controller

import br.com.ralsano.pedemenuapp.models.ProductComplement
import com.google.gson.reflect.TypeToken

class ComplementosProdutoTypeToken : TypeToken<List<ProductComplement?>?>()
