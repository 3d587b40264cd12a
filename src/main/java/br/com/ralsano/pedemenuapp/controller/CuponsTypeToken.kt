/*
 * Captures List<Coupon?> as a runtime type for Gson generic deserialization.
 */
package br.com.ralsano.pedemenuapp.controller

import br.com.ralsano.pedemenuapp.models.Coupon
import com.google.gson.reflect.TypeToken

class CuponsTypeToken : TypeToken<List<Coupon?>?>()
