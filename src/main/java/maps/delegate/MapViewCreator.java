/*
 * Creates the remote map view delegate once a lifecycle callback arrives, then replays map-ready
 * listeners that were queued before then. dispatch initializes maps support and asks the factory
 * for a delegate proxy for the stored context and options. It hands a new MapViewDelegate to the
 * callback and then calls getMapAsync for each queued listener.
 */
package maps.delegate;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

import java.util.ArrayList;

import app.callback11.CallbackRouter;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.MapsInitializer;

import app.binder2.FragmentDelegate;
import app.binder2.ObjectWrapper;

import encoding.MapsFactory;

import app.maps.internal.MapViewDelegateProxy;

public final class MapViewCreator extends FragmentDelegate {
    public final MapView mapView;
    public final Context context;
    public final GoogleMapOptions options;
    /**
     * Listeners waiting for the delegate. They are read as MapReadyListener and emptied once
     * handed over, unless the proxy comes back null.
     */
    public final ArrayList pendingCallbacks = new ArrayList();
    public CallbackRouter callback;

    public MapViewCreator(MapView mapView, Context context, GoogleMapOptions options) {
        this.mapView = mapView;
        this.context = context;
        this.options = options;
    }

    @Override
    public final void dispatch(CallbackRouter lifecycleCallback) {
        this.callback = lifecycleCallback;
        ArrayList callbacks = this.pendingCallbacks;
        Context context = this.context;
        // Runs only when a callback is given and no listener is set yet, so a later dispatch after
        // success creates nothing new.
        if (lifecycleCallback != null && this.listener == null) {
            try {
                MapsInitializer.initialize(context);
                MapViewDelegateProxy proxy = MapsFactory.getInstance(context).createMapViewDelegate(new ObjectWrapper(context), options);
                if (proxy != null) {
                    lifecycleCallback.detachListener(new MapViewDelegate(mapView, proxy));

                    for (MapReadyListener callback : (ArrayList<MapReadyListener>) callbacks) {
                        ((MapViewDelegate) this.listener).getMapAsync(callback);
                    }

                    callbacks.clear();
                }
            } catch (RemoteException ex) {
                throw new RuntimeRemoteException(ex);
            } catch (GooglePlayServicesNotAvailableException e) {
                // When Play services are not available, dispatch returns quietly and leaves the
                // queue intact for a later dispatch.
                return;
            }
        }

    }
}
