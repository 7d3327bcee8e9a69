/*
 * Binder stub that is handed to the remote map side so it can send a map delegate back. onTransact
 * decodes an incoming code 1 transaction and passes the delegate to onCallback, which wraps it in
 * a RemoteGoogleMap for the MapReadyListener.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import binder.RemoteStub;

import ipc.ParcelUtilKt;

import app.maps.internal.CallbackDelegateProxy;
import app.maps.internal.IMapCallback;

public final class OnMapReadyCallbackStub extends RemoteStub
        implements IMapCallback {

    /**
     * Set by the caller (getMapAsync passes 1); onCallback builds the same RemoteGoogleMap
     * whatever its value.
     */
    public final int type;

    public final MapReadyListener callback;

    public OnMapReadyCallbackStub(MapReadyListener callback, int type) {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 4);
        this.type = type;

        this.callback = callback;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            CallbackDelegateProxy delegateProxyE;
            IBinder readStrongBinder = parcel.readStrongBinder();
            // A null binder gives a null proxy, which the RemoteGoogleMap constructor then rejects
            // with NullPointerException through checkNotNull.
            if (readStrongBinder == null) {
                delegateProxyE = null;
            } else {
                // A local CallbackDelegateProxy found under the delegate descriptor is used
                // directly; any other binder is wrapped in a new one.
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                if (queryLocalInterface instanceof CallbackDelegateProxy) {
                    delegateProxyE = (CallbackDelegateProxy) queryLocalInterface;
                } else {
                    delegateProxyE = new CallbackDelegateProxy(readStrongBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 5);
                }
            }
            ParcelUtilKt.checkEnd(parcel);
            onCallback(delegateProxyE);
            parcel2.writeNoException();
            return true;
        }
        // Any other code is reported as unhandled.
        return false;
    }

    @Override
    public final void onCallback(CallbackDelegateProxy delegateProxyE) {
        switch (this.type) {
            case 0:
                RemoteGoogleMap googleMap = new RemoteGoogleMap(delegateProxyE);
                callback.onMapReady(googleMap);
                break;
            default:
                RemoteGoogleMap googleMap1 = new RemoteGoogleMap(delegateProxyE);
                callback.onMapReady(googleMap1);
                break;
        }
    }

}
