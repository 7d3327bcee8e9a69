/*
 * Builds camera-update objects by writing arguments into a Parcel, sending it through the shared
 * static delegate, and wrapping the binder that comes back in a CallbackRouter. Each of the three
 * factory methods follows the same sequence: check that the delegate is set, get a request parcel
 * from OoooO0O, write the arguments in order, call OoooO00 with a method-specific code, then read
 * one strong binder from the reply and recycle the reply. The delegate must be assigned before any
 * factory call.
 */
package app.encoding;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.LatLng;

import app.callback3.CallbackRouter;

import app.binder2.ObjectWrapper;
import app.binder2.IObjectWrapper;

import ipc.ParcelUtilKt;

import app.maps.internal.CameraUpdateFactoryDelegateProxy;

public abstract class CameraUpdateHelper {
    /**
     * Shared by every factory method and read again on each call; while it is null, each call
     * fails in checkNotNull with a NullPointerException carrying the not-initialized message.
     */
    public static CameraUpdateFactoryDelegateProxy delegate;

    public static CallbackRouter newLatLng(LatLng latLng) {
        try {
            com.google.android.gms.internal.measurement.oO0O00 cameraUpdateFactoryDelegate = delegate;
            Preconditions.checkNotNull(cameraUpdateFactoryDelegate, "CameraUpdateFactory is not initialized");
            Parcel parcelObtainParcel = cameraUpdateFactoryDelegate.OoooO0O();
            ParcelUtilKt.writeLatLng(parcelObtainParcel, latLng);
            Parcel parcelTransactAndRead = cameraUpdateFactoryDelegate.OoooO00(parcelObtainParcel, 8);
            // The reply must hold a strong binder at its start, and it is read before recycle
            // hands the parcel back to the pool, so reading after recycle would not be valid.
            IObjectWrapper iObjectWrapperAsInterface = ObjectWrapper.asInterface(parcelTransactAndRead.readStrongBinder());
            parcelTransactAndRead.recycle();
            return new CallbackRouter(iObjectWrapperAsInterface);
        } catch (RemoteException e) {
            // Binder failures are rethrown as the unchecked RuntimeRemoteException, so callers
            // have no checked exception to handle.
            throw new RuntimeRemoteException(e);
        }
    }

    public static CallbackRouter newLatLngZoom(LatLng latLng, float f) {
        try {
            com.google.android.gms.internal.measurement.oO0O00 cameraUpdateFactoryDelegate = delegate;
            Preconditions.checkNotNull(cameraUpdateFactoryDelegate, "CameraUpdateFactory is not initialized");
            Parcel parcelObtainParcel = cameraUpdateFactoryDelegate.OoooO0O();
            ParcelUtilKt.writeLatLng(parcelObtainParcel, latLng);
            // Written after the LatLng. Parcel contents are positional, so swapping these two
            // writes would change what the request carries.
            parcelObtainParcel.writeFloat(f);
            Parcel parcelTransactAndRead = cameraUpdateFactoryDelegate.OoooO00(parcelObtainParcel, 9);
            IObjectWrapper iObjectWrapperAsInterface = ObjectWrapper.asInterface(parcelTransactAndRead.readStrongBinder());
            parcelTransactAndRead.recycle();
            return new CallbackRouter(iObjectWrapperAsInterface);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static CallbackRouter zoomTo(float f) {
        try {
            com.google.android.gms.internal.measurement.oO0O00 cameraUpdateFactoryDelegate = delegate;
            Preconditions.checkNotNull(cameraUpdateFactoryDelegate, "CameraUpdateFactory is not initialized");
            Parcel parcelObtainParcel = cameraUpdateFactoryDelegate.OoooO0O();
            // Only the zoom float is written, so this request carries a single value before code 4
            // is sent.
            parcelObtainParcel.writeFloat(f);
            Parcel parcelTransactAndRead = cameraUpdateFactoryDelegate.OoooO00(parcelObtainParcel, 4);
            IObjectWrapper iObjectWrapperAsInterface = ObjectWrapper.asInterface(parcelTransactAndRead.readStrongBinder());
            parcelTransactAndRead.recycle();
            return new CallbackRouter(iObjectWrapperAsInterface);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
