/*
 * Asks the fused location client for the last known location and, once it arrives, stores its
 * coordinates, accuracy, time and mock flag through VariablesCache before reporting this collector
 * finished.
 */
package sale.clear.behavior.android.collectors;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.android.gms.location.LocationServices;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.collectors.permissions.SDKPermissions;
import sale.clear.behavior.android.helpers.Invoke;
import sale.clear.behavior.android.helpers.PlayServicesHelper;
import sale.clear.behavior.android.manager.CollectorExecutionManager;

/**
 * Collects the last fused location when Play Services is available and location is granted.
 * Without Play Services the NetworkLocationCollector does this.
 */
public class GeolocationCollector extends VariablesCache implements Collector {
   private final Context mContext;

   public GeolocationCollector(Context context) {
      super(context);
      mContext = context;
   }

   @SuppressLint("MissingPermission")
   @Override
   public void start() {
      // Both checks must pass before the client is used; otherwise start returns with nothing
      // stored and no finish reported.
      if (!PlayServicesHelper.playServicesAvailable(mContext) || !SDKPermissions.locationGranted(mContext)) return;
      // getLastLocation is asynchronous, so the values are stored in the success listener after
      // start has returned.
      LocationServices.getFusedLocationProviderClient(mContext).getLastLocation().addOnSuccessListener(location -> {
         // The last location can be null, for example when none is known yet; then nothing is
         // stored and no finish is reported.
         if (location == null) return;
         addCache("GeoLocationLat", String.valueOf(location.getLatitude()));
         addCache("GeoLocationLot", String.valueOf(location.getLongitude()));
         addCache("GeoLocationAlt", String.valueOf(location.getAltitude()));
         addCache("GeoLocationHAC", String.valueOf(location.getAccuracy()));
         addCache("GeoLocationTM", String.valueOf(location.getTime()));
         // The mock flag read goes through Invoke.secureRun and is stored as "true" or "false"
         // text, not as a bit string.
         addCache("GeoLocationMK", (String) Invoke.secureRun(() -> String.valueOf(location.isMock())));
         CollectorExecutionManager.collectFinished(GeolocationCollector.class);
      });
   }
}
