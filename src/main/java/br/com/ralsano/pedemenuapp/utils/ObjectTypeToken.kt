/*
 * Captures the Any type as a Gson TypeToken for calls that need a Type.
 */
package br.com.ralsano.pedemenuapp.utils

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
