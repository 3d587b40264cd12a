/*
 * Captures List<Produto?> as a runtime type for Gson generic deserialization.
 */
package br.com.ralsano.pedemenuapp.controller

import br.com.ralsano.pedemenuapp.models.Produto
import com.google.gson.reflect.TypeToken

class ProdutosTypeToken : TypeToken<List<Produto?>?>()
