/*
 * An Exception with a fixed Portuguese message, optionally wrapping the underlying cause.
 */
package br.com.ralsano.pedemenuapp.views

class AddressLoadingError(cause: Throwable? = null) :
    Exception("Problemas ao buscar a localização do aparelho. Tente novamente.", cause)
