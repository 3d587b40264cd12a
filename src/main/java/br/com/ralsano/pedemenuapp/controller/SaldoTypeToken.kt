/*
 * Captures a single Balance as a runtime type for Gson deserialization.
 */
package br.com.ralsano.pedemenuapp.controller

import br.com.ralsano.pedemenuapp.models.Balance
import com.google.gson.reflect.TypeToken

class SaldoTypeToken : TypeToken<Balance?>()
