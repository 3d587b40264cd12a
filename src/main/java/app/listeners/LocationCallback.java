/*
 * Receives location results for LocationFetcher and stops further updates as soon as one result
 * arrives, so each request yields at most one handled fix. The newest location in the result is
 * passed, together with the fetcher, to a LoadLocationsJob that runs through the fetcher. An empty
 * result still stops the updates but starts no job.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.location.Location;

import app.ui.ErrorUtils;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class LocationCallback extends m3.m_2 {
    /**
     * The fetcher that registered this callback and whose updates are removed.
     */
    public final LocationFetcher owner;

    public LocationCallback(LocationFetcher owner) {
        this.owner = owner;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");
        int requestCode = LocationFetcher.REQUEST_CODE;
        LocationFetcher owner = this.owner;
        owner.getClass();
        com.google.android.gms.common.api.i_2 api = m3.p_2.a;
        // Stops further updates once a result has arrived
        Intrinsics.checkNotNullExpressionValue(new zzbi(owner).removeLocationUpdates((m3.m_2) owner.getLocationCallback()), "fusedLocationProviderCli\u2026Updates(locationCallback)");
        List locations = locationResult.a;
        int size = locations.size();
        Location location;
        // The last entry is the newest fix: with three locations, index 2 is used. An empty list
        // gives null, and nothing is loaded.
        if (size == 0) {
            location = null;
        } else {
            size--;
            location = (Location) locations.get(size);
        }
        if (location != null) {
            ErrorUtils.log("onLocationChanged");
            f8.u_2.q(owner).b(new LoadLocationsJob(owner, location, null));
        }
    }
}
