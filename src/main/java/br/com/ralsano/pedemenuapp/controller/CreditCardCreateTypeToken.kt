/*
 * Captures a single CreditCard as a runtime type for Gson deserialization.
 */
package br.com.ralsano.pedemenuapp.controller

import br.com.ralsano.pedemenuapp.models.CreditCard
import com.google.gson.reflect.TypeToken

class CreditCardCreateTypeToken : TypeToken<CreditCard?>()
