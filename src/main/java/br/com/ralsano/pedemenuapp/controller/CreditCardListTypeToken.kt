/*
 * Captures List<CreditCard?> as a runtime type for Gson generic deserialization.
 */
package br.com.ralsano.pedemenuapp.controller

import br.com.ralsano.pedemenuapp.models.CreditCard
import com.google.gson.reflect.TypeToken

class CreditCardListTypeToken : TypeToken<List<CreditCard?>?>()
