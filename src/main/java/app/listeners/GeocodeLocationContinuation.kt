package app.listeners

import android.location.Location
import app.listeners.LocationFetcher.Companion.fetchRemoteAddresses
import app.listeners.LocationFetcher.Companion.geocodeLocally
import app.ui.ErrorUtils

/**
 * The local failure is recorded before the fallback runs; an exception from the remote lookup
 * reaches the caller.
 */
suspend fun geocodeLocationContinuation(fetcher: LocationFetcher, location: Location): Any? {
    // Falls back to the remote lookup only when the local geocoding fails
    val localResult = runCatching {
        fetcher.geocodeLocally(location)
    }.onFailure { throwable ->
        ErrorUtils.recordException(null, throwable)
    }.getOrElse { fetcher.fetchRemoteAddresses(location) }
    return localResult
}
