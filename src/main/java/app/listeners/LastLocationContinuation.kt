/*
 * Suspends until the fused location provider's last-location task completes; the location may be
 * null.
 */
package app.listeners

import android.location.Location
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.tasks.await

suspend fun lastLocationContinuation(fetcher: LocationFetcher): Location? {
    val locationProvider = LocationServices.getFusedLocationProviderClient(fetcher)
    return locationProvider.lastLocation.await()
}
