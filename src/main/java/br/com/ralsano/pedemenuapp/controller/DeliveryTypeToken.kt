/*
 * Captures a single DeliveryConfig as a runtime type for Gson deserialization.
 */
package br.com.ralsano.pedemenuapp.controller

import br.com.ralsano.pedemenuapp.models.DeliveryConfig
import com.google.gson.reflect.TypeToken

class DeliveryTypeToken : TypeToken<DeliveryConfig?>()
