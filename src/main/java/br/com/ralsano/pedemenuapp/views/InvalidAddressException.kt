/*
 * Declares a plain exception type with no message, cause or fields, so it can only be told apart
 * from other failures by its class.
 */
package br.com.ralsano.pedemenuapp.views

class InvalidAddressException : java.lang.Exception()
