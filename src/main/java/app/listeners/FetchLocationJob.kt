/*
 * Suspends until the fetcher's fetchRemoteAddresses extension resolves addresses for the location,
 * and returns that list unchanged.
 */
package app.listeners

import android.location.Location
import app.listeners.LocationFetcher.Companion.fetchRemoteAddresses
import br.com.ralsano.pedemenuapp.models.Endereco

suspend fun fetchLocation(fetcher: LocationFetcher, location: Location): List<Endereco> {
    return fetcher.fetchRemoteAddresses(location)
}
