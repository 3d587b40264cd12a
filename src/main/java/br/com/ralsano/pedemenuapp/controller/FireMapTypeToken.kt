/*
 * Captures a map of nullable String keys to any values for Gson.
 */
package br.com.ralsano.pedemenuapp.controller

import com.google.gson.reflect.TypeToken

class FireMapTypeToken : TypeToken<Map<String?, Any?>?>()
