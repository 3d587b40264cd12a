package app.callbacks

import kotlinx.coroutines.CoroutineScope

/** Returns a coroutine block that calls this function with [initializerApi]. */
internal fun <A, T> (suspend (A) -> T).invokeInitializer(
    initializerApi: A
): suspend CoroutineScope.() -> T = { this@invokeInitializer(initializerApi) }
