/*
 * Wraps a load outcome as a status with optional data; each factory fixes the status, and only
 * error carries an exception.
 */
package br.com.ralsano.pedemenuapp.models

data class Resource(val status: LoadState, val data: Any?, val exception: Throwable?) {
    companion object {
        fun <T>success(data: T) = Resource(LoadState.SUCCESS, data, null)
        fun <T>loading(data: T? = null) = Resource(LoadState.LOADING, data, null)
        fun <T>error(exception: Throwable, data: T? = null) = Resource(LoadState.ERROR, data, exception)
    }
}
