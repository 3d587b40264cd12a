/*
 * Captures a single Order as a runtime type for Gson deserialization.
 */
package br.com.ralsano.pedemenuapp.controller

import br.com.ralsano.pedemenuapp.models.Order
import com.google.gson.reflect.TypeToken

class PedidoTypeToken : TypeToken<Order?>()
