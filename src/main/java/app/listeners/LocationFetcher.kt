/*
 * Runs a one-shot lookup from device location to addresses for an activity. requestLocation checks
 * coarse permission and either requests location permissions or calls onLocationStarted and hands
 * off to requestLocationContinuation. When a fix arrives, locationCallback stops updates and
 * resolves addresses through a Firebase callable function, falling back to the device Geocoder.
 * The result goes to onAddressesLoaded; a failure goes through handleError to onAddressError.
 * checkLocationSettings lets the user fix location settings through the launcher that matches the
 * lookup type.
 */
package app.listeners

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ui.ErrorUtils
import app.ui.UF
import br.com.ralsano.pedemenuapp.models.Endereco
import br.com.ralsano.pedemenuapp.models.GeoPointData
import br.com.ralsano.pedemenuapp.models.Cidade
import br.com.ralsano.pedemenuapp.views.AddressLoadingError
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.GeoPoint
import com.google.firebase.functions.FirebaseFunctions
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

/**
 * Subclasses must supply the two result callbacks; the started and stopped hooks do nothing unless
 * overridden.
 */
abstract class LocationFetcher(
) : BaseActivity() {
    abstract fun onAddressesLoaded(addresses: List<Endereco>)
    abstract fun onAddressError(error: AddressLoadingError)
    /**
     * Set by requestLocation before anything else; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var locationType: LookupType

    /**
     * All three launchers are property initializers, so they are registered while the activity is
     * constructed, each with its own PermissionResultListener number.
     */
    private val addressResolutionLauncher =
        registerLauncher(PermissionResultListener(this, 0), ActivityResultContracts.StartIntentSenderForResult())
    private val cityResolutionLauncher =
        registerLauncher(PermissionResultListener(this, 1), ActivityResultContracts.StartIntentSenderForResult())
    val permissionLauncher =
        registerLauncher(PermissionResultListener(this, 2), ActivityResultContracts.RequestMultiplePermissions())

    open fun onLocationStarted() {}
    open fun onLocationStopped() {}

    /**
     * One lazily built instance, so onLocationResult and onDestroy pass the same object to
     * removeLocationUpdates, which removes only requests registered with that callback.
     */
    val locationCallback: LocationCallback by lazy {
        object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // One fix is enough: the updates stop before anything else, so later fixes start no more loads.
                LocationServices.getFusedLocationProviderClient(this@LocationFetcher).removeLocationUpdates(this)
                // When the result carries no location this returns with updates already removed,
                // so no lookup and no hook call follow.
                val lastLocation = locationResult.lastLocation ?: return
                // The lookup runs in lifecycleScope, so it is cancelled when the activity is
                // destroyed.
                lifecycleScope.launch {
                    try {
                        val remote = fetchRemoteAddresses(lastLocation)
                        onAddressesLoaded(remote)
                        onLocationStopped()
                    } catch (e: Exception) {
                        // Cancellation is rethrown so a destroyed activity neither falls back to
                        // the geocoder nor reports an error.
                        if (e is CancellationException) throw e
                        // Fall back to the device geocoder when the remote lookup fails
                        try {
                            // The Geocoder call blocks, so it runs on Dispatchers.IO; the list is
                            // delivered back on the launching dispatcher.
                            onAddressesLoaded(withContext(Dispatchers.IO) { geocodeLocally(lastLocation) })
                            onLocationStopped()
                        } catch (error: Exception) {
                            if (error is CancellationException) throw error
                            handleError(error)
                        }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Suspends until Play services confirms that device settings satisfy locationRequest. On a
         * resolvable failure it launches the settings dialog through the CITY or ADDRESS launcher,
         * does nothing for other types, and rethrows in every case.
         */
        suspend fun checkLocationSettings(type: LookupType, fetcher: LocationFetcher): LocationSettingsResponse {
            return try {
                val builder = LocationSettingsRequest.Builder().addLocationRequest(fetcher.locationRequest)
                LocationServices.getSettingsClient(fetcher).checkLocationSettings(builder.build()).await()
            } catch (e: ResolvableApiException) {
                // Let the user resolve the settings problem, then report the failure to the caller
                val pendingIntent = e.resolution
                val intentSenderRequest =
                    IntentSenderRequest.Builder(pendingIntent).build()
                when (type) {
                    LookupType.CITY -> fetcher.cityResolutionLauncher.launch(
                        intentSenderRequest
                    )

                    LookupType.ADDRESS -> fetcher.addressResolutionLauncher.launch(
                        intentSenderRequest
                    )

                    else -> {}
                }

                throw e
            }
        }

        /**
         * Sends the fix as GeoPointData to a Firebase callable function and maps the reply to
         * addresses. A failed call is recorded by the failure listener and then thrown by await.
         */
        suspend fun LocationFetcher.fetchRemoteAddresses(location: Location): List<Endereco> {
            ErrorUtils.log("Requesting GMaps.")
            FirebaseFirestore.getInstance().collection("addresses")
            val data = GeoPointData(GeoPoint(location.latitude, location.longitude))
            // A Gson round trip turns GeoPointData into a plain Map for the call; on
            // JsonSyntaxException the error is recorded and an empty map is sent.
            return FirebaseFunctions.getInstance().getHttpsCallable("call-enderecos-getEnderecosFromLocation")
                .call(
                    GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                        .serializeNulls()
                        .create()
                        .run {
                            try {
                                fromJson<Map<String, Any>>(
                                    toJson(data),
                                    object : TypeToken<Map<String, Any>>() {}.type
                                )
                            } catch (e: JsonSyntaxException) {
                                ErrorUtils.recordException(null, e)
                                mapOf<String, Any>()
                            }
                        }
                ).continueWith { task ->
                    // The callable answers plain maps: Gson turns them into addresses.
                    Gson().fromJson<List<Endereco>>(Gson().toJson(task.result.data), object : TypeToken<List<Endereco>>() {}.type)
                }.addOnFailureListener {
                    ErrorUtils.recordException(null, it)
                }.await().onEach {
                    // Every returned address keeps the device fix it was resolved from.
                    it.location = location
                }
        }

        /**
         * Asks the Geocoder for at most one result and wraps it in a one-element list. The city is
         * taken from locality, or from subAdminArea when locality is null. A null or empty result
         * throws AddressLoadingError(null). The call blocks and can throw IOException.
         */
        @Throws(AddressLoadingError::class, IOException::class)
        fun LocationFetcher.geocodeLocally(location: Location): List<Endereco> {
            ErrorUtils.log("Requesting LocalGeocoder.")
            return Geocoder(this)
                .getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
                ?.let { geocoded ->

                    Endereco().apply {
                        cidade = Cidade(
                            null, geocoded.locality ?: geocoded.subAdminArea,
                        ).apply {
                            // uf stays null when UF.ofUF finds no match for adminArea.
                            uf = UF.ofUF(geocoded.adminArea)?.ufDisplay
                        }
                        this.location = location
                    }.let { listOf(it) }


                } ?: throw AddressLoadingError(null)
        }

        /**
         * Passed as the request interval in milliseconds, so 10000 means one fix every 10 s.
         */
        const val FASTEST_UPDATE_INTERVAL: Long = 10000L
    }

    /**
     * checkLocationSettings checks device settings against this high-accuracy request.
     */
    val locationRequest: LocationRequest =
        LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, FASTEST_UPDATE_INTERVAL).build()


    /**
     * Shared failure path: it records the error, clears the started state and passes the wrapped
     * error to subclasses.
     */
    fun handleError(e: Throwable) {
        ErrorUtils.recordException(null, e)
        onLocationStopped()
        onAddressError(AddressLoadingError(e))
    }

    fun requestLocation(
        context: Context,
        type: LookupType
    ) {
        // Stored before the permission check, so the type is also set when the permission dialog
        // is shown instead.
        locationType = type

        // Only coarse permission gates the lookup. When it is missing, both fine and coarse are
        // requested, and onLocationStarted is not called on that path.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            onLocationStarted()
            lifecycleScope
                .launch { requestLocationContinuation(type, this@LocationFetcher) }

        } else permissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        )
    }

    /**
     * Final, so subclasses cannot skip removing updates; if locationCallback was never used, this
     * access creates it first.
     */
    final override fun onDestroy() {
        super.onDestroy()
        onLocationStopped()
        LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(locationCallback)
    }
}
