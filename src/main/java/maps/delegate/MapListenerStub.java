/*
 * Receives incoming Binder transactions for map listeners and forwards each one to a local
 * listener object. Each constructor pairs one listener type with an interface descriptor and a
 * type code. onTransact switches on that code to decode the parcel and call the matching listener
 * method. A transaction code that a branch does not accept returns false, so the base stub can
 * handle it. Accepted calls write a no-exception header to the reply.
 */
package maps.delegate;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import app.binder2.IObjectWrapper;
import app.binder2.ObjectWrapper;

import binder.RemoteStub;

import com.google.android.gms.internal.maps.zzah;
import ipc.MarkerDelegateStub;
import ipc.ParcelUtilKt;

import com.google.android.gms.maps.model.Marker;

public final class MapListenerStub extends RemoteStub {
    /**
     * Set by the constructor and never changed. onTransact casts listener by this code: 0 to
     * CameraChangeListener, 1 to LatLngListener, 2 to SnapshotListener, 3 to EventListener, and 4
     * to CancelListener.
     */
    public final int type;
    public final Object listener;

    public MapListenerStub(CancelListener listener) {
        super("com.google.android.gms.maps.internal.IOnMapClickListener", 4);
        this.type = 4;
        this.listener = listener;
    }

    public MapListenerStub(LatLngListener listener) {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener", 4);
        this.type = 1;
        this.listener = listener;
    }

    public MapListenerStub(CameraChangeListener listener) {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 4);
        this.type = 0;
        this.listener = listener;
    }

    public MapListenerStub(SnapshotListener listener) {
        super("com.google.android.gms.maps.internal.ISnapshotReadyCallback", 4);
        this.type = 2;
        this.listener = listener;
    }

    public MapListenerStub(EventListener listener) {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener", 4);
        this.type = 3;
        this.listener = listener;
    }

    @Override
    public final boolean onTransact(int transactionCode, Parcel source, Parcel reply) {
        Bitmap bitmap;
        LatLng latLng;
        Marker result;
        zzah delegate;
        IInterface local;
        switch(this.type) {
            case 0:
                if (transactionCode != 1)
                    return false;
                // A null binder leaves the delegate null, and the Marker is still built around it.
                IBinder binder = source.readStrongBinder();
                delegate = null;
                if (binder != null) {
                    // When the binder lives in this process, queryLocalInterface returns the
                    // object itself and it is used directly. Otherwise the binder is wrapped in a
                    // MarkerDelegateStub under the marker delegate descriptor.
                    local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
                    if (local instanceof zzah)
                        delegate = (zzah) local;
                    else
                        delegate = new MarkerDelegateStub(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 5);
                }

                // Checked after every argument is read, so a parcel carrying more data than
                // expected is rejected before the listener runs.
                ParcelUtilKt.enforceNoDataAvail(source);
                result = new Marker(delegate);
                ((CameraChangeListener)this.listener).onCameraChange(result);
                reply.writeNoException();
                // The int 1 follows the no-exception header as this call's result, so the caller
                // always reads 1 from the reply.
                reply.writeInt(1);
                return true;
            case 1:
                if (transactionCode != 1)
                    return false;
                latLng = (LatLng) ParcelUtilKt.createTypedObject(source, LatLng.CREATOR);
                ParcelUtilKt.enforceNoDataAvail(source);
                ((LatLngListener)this.listener).onMapClick(latLng);
                reply.writeNoException();
                return true;
            case 2:
                IBinder bytes;
                // Snapshots arrive in two forms. Code 1 carries the Bitmap as a typed parcelable.
                // Code 2 carries a binder wrapping the Bitmap object, which is unwrapped and cast.
                // Both forms end in onSnapshotReady.
                switch(transactionCode) {
                    case 1:
                        bitmap = (Bitmap) ParcelUtilKt.createTypedObject(source, Bitmap.CREATOR);
                        ParcelUtilKt.enforceNoDataAvail(source);
                        ((SnapshotListener)this.listener).onSnapshotReady(bitmap);
                        break;
                    case 2:
                        bytes = source.readStrongBinder();
                        ParcelUtilKt.enforceNoDataAvail(source);
                        IObjectWrapper wrapper = ObjectWrapper.asInterface(bytes);
                        Object object = ObjectWrapper.unwrap(wrapper);
                        ((SnapshotListener)this.listener).onSnapshotReady((Bitmap)object);
                        break;
                    default:
                        return false;
                }

                reply.writeNoException();
                return true;
            case 3:
                if (transactionCode != 1)
                    return false;
                ((EventListener)this.listener).onEvent();
                reply.writeNoException();
                return true;
            // Handles type 4, the one type the switch does not list by number.
            default:
                if (transactionCode != 1)
                    return false;
                latLng = (LatLng) ParcelUtilKt.createTypedObject(source, LatLng.CREATOR);
                ParcelUtilKt.enforceNoDataAvail(source);
                ((CancelListener)this.listener).onCancel2();
                reply.writeNoException();
                return true;
        }
    }
}
