package maps.binder;

import com.google.android.gms.location.LocationResult;

/**
 * Receives location results.
 */
public abstract class LocationCallback {

    /**
     * Called when location information is available.
     *
     * @param result the LocationResult containing the location(s).
     */
    public abstract void onLocationResult(LocationResult result);
}
