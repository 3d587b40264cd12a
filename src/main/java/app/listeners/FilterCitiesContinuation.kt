/*
 * Reverse-geocodes a location on the IO dispatcher, keeps the addresses whose hasCidade is true
 * and passes them to the fetcher, stopping location updates first; an empty result or any failure
 * goes to handleError.
 */
package app.listeners

import android.location.Location
import br.com.ralsano.pedemenuapp.views.InvalidAddressException
import br.com.ralsano.pedemenuapp.models.Endereco
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

suspend fun filterCitiesContinuation(fetcher: LocationFetcher, location: Location) {
    try {
        val addresses = withContext(Dispatchers.IO) {
            geocodeLocationContinuation(fetcher, location)
        } as List<Endereco>
        val cityAddresses = addresses.filter { it.hasCidade }
        if (cityAddresses.isEmpty()) {
            throw InvalidAddressException()
        }
        fetcher.onLocationStopped()
        fetcher.onAddressesLoaded(cityAddresses)
    } catch (exception: CancellationException) {
        // Rethrown so that coroutine cancellation is not reported to the fetcher as an error.
        throw exception
    } catch (exception: Exception) {
        fetcher.handleError(exception)
    }
}
