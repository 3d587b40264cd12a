/*
 * Captures List<Order?> as a runtime type for Gson generic deserialization.
 */
package br.com.ralsano.pedemenuapp.controller

import br.com.ralsano.pedemenuapp.models.Order
import com.google.gson.reflect.TypeToken

class PedidosByUsuarioListTypeToken : TypeToken<List<Order?>?>()
