/*
 * Chooses how to get a location. City mode reuses the last known location and filters it to
 * cities, or retries in address mode when there is none. Other modes check location settings, then
 * subscribe to updates sent to the fetcher's callback on the main looper.
 */
package app.listeners

import android.os.Looper
import androidx.lifecycle.lifecycleScope
import app.ui.ErrorUtils
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun requestLocationContinuation(mode: LookupType, fetcher: LocationFetcher) {
    try {
        if (mode == LookupType.CITY) {
            ErrorUtils.log("Requesting lastLocation.")
            val location = withContext(Dispatchers.IO) {
                lastLocationContinuation(fetcher)
            }
            if (location != null) {
                // Launched in the fetcher's lifecycle scope, so filtering runs on its own and
                // reports its own errors.
                fetcher.lifecycleScope.launch { filterCitiesContinuation(fetcher, location) }
            } else {
                // No cached location: retry the lookup in address mode
                ErrorUtils.log("LastLocation null.")
                fetcher.requestLocation(fetcher, LookupType.ADDRESS)
            }
        } else {
            withContext(Dispatchers.IO) {
                locateAddressContinuation(fetcher)
            }
            // Reached only if the settings check did not throw.
            val locationProvider = LocationServices.getFusedLocationProviderClient(fetcher)
            locationProvider.requestLocationUpdates(
                fetcher.locationRequest,
                fetcher.locationCallback,
                Looper.getMainLooper()
            )
        }
    } catch (exception: Exception) {
        fetcher.handleError(exception)
    }
}
