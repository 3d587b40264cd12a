/*
 * Fetches addresses on the IO dispatcher, then calls onLocationStopped before onAddressesLoaded on
 * the caller's context. Any throwable, including one from those callbacks, goes to handleError.
 */
package app.listeners

import android.location.Location
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadLocations(fetcher: LocationFetcher, location: Location) {
    try {
        val addresses = withContext(Dispatchers.IO) {
            fetchLocation(
                fetcher,
                location
            )
        }
        fetcher.onLocationStopped()
        fetcher.onAddressesLoaded(addresses)
    } catch (t: Throwable) {
        fetcher.handleError(t)
    }
}
