/*
 * Runs the fetcher's location settings check for an address lookup.
 */
package app.listeners

suspend fun locateAddressContinuation(fetcher: LocationFetcher): Any? {
    return LocationFetcher.checkLocationSettings(LookupType.ADDRESS, fetcher)
}
