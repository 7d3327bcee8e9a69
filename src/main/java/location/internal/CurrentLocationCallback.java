/*
 * Hands the first location from a result batch to a waiting ResultCallback, then removes its own
 * "GetCurrentLocation" listener entry from the LocationManagerClient it was built with.
 */
package location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationResult;

import api.signin.ListenerKey;

import maps.binder.LocationCallback;

import tasks.ResultCallback;

public final class CurrentLocationCallback extends LocationCallback {
    public final LocationManagerClient client;
    public final ResultCallback callback;

    public CurrentLocationCallback(LocationManagerClient locationServiceClient, ResultCallback getCurrentLocationCallback) {
        this.client = locationServiceClient;
        this.callback = getCurrentLocationCallback;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        // Only the batch's last location is reported, and it is set before removal, so the caller
        // still gets it if removal throws.
        this.callback.setResult(locationResult.getLastLocation());
        // Unregister after the first result
        try {
            LocationManagerClient locationServiceClient = this.client;
            Preconditions.checkNotEmpty("GetCurrentLocation", "Listener type must not be empty");
            // Passing false drops only the local map entry and never calls the service; the
            // throwaway ResultCallback absorbs removal's Boolean, and any RemoteException is
            // ignored because the location is already delivered.
            locationServiceClient.removeListener(new ListenerKey(this, "GetCurrentLocation"), false, new ResultCallback());
        } catch (RemoteException ignored) {
        }
    }
}
