/*
 * Hands out typed delegates by sending a numeric code to the remote side and turning the binder in
 * the reply into a wrapper object. Every getter takes a Parcel from OoooO0O, writes its arguments,
 * passes it with its code to OoooO00, and reads one strong binder from the Parcel that comes back.
 * An in-process object of the right type is reused; otherwise a new wrapper is built with the
 * matching interface token and version 5. A null binder gives a null result, and the reply Parcel
 * is recycled before returning. The codes are 2 map fragment, 3 map view, 4 camera update factory,
 * 5 bitmap descriptor factory, 7 street view view, 8 street view fragment.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.oO0O00;
import com.google.android.gms.maps.GoogleMapOptions;

import app.binder2.ObjectWrapper;

import app.maps.model.MapsConstants;
import ipc.ParcelUtilKt;
import app.maps.model.BitmapDescriptorFactoryDelegateProxy;
import app.maps.model.IBitmapDescriptorFactoryDelegate;

public final class MapsCreatorProxy extends oO0O00 {

    public MapsCreatorProxy(IBinder remote, String interfaceToken, int version) {
        super(remote, interfaceToken, version);
    }

    public final CameraUpdateFactoryDelegateProxy getCameraUpdateFactoryDelegate() throws RemoteException {
        // Code 4 takes no arguments, so nothing is written to the Parcel from OoooO0O before it
        // goes to OoooO00.
        Parcel parcel0 = OoooO00(OoooO0O(), 4);
        // readStrongBinder yields null when the reply held a null binder; the result then stays
        // null and null is returned.
        IBinder iBinder0 = parcel0.readStrongBinder();
        CameraUpdateFactoryDelegateProxy cameraUpdateFactoryDelegate = null;
        if(iBinder0 != null) {
            // queryLocalInterface returns the object itself when the binder belongs to this
            // process, which lets a matching object be reused instead of wrapped again.
            IInterface iInterface0 = iBinder0.queryLocalInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
            // A local object of any other type fails this check and is wrapped just like a remote
            // binder.
            if(iInterface0 instanceof CameraUpdateFactoryDelegateProxy) {
                cameraUpdateFactoryDelegate = (CameraUpdateFactoryDelegateProxy)iInterface0;
            }
            else {
                // The token given here must equal the one queried above; every wrapper built in
                // this class gets version 5.
                cameraUpdateFactoryDelegate = new CameraUpdateFactoryDelegateProxy(iBinder0, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 5);
            }
        }
        // Recycling comes only after the binder has been read, because a recycled Parcel must not
        // be read again.
        parcel0.recycle();
        return cameraUpdateFactoryDelegate;
    }

    public final MapFragmentDelegateProxy getMapFragmentDelegate(ObjectWrapper iObjectWrapper0) throws RemoteException {
        Parcel parcel0 = OoooO0O();
        // Parcel contents are positional and must be read in the order they were written; code 2
        // carries just the wrapper.
        ParcelUtilKt.writeInterface(parcel0, iObjectWrapper0);
        Parcel parcel1 = OoooO00(parcel0, 2);
        IBinder iBinder0 = parcel1.readStrongBinder();
        MapFragmentDelegateProxy mapFragmentDelegate = null;
        if(iBinder0 != null) {
            IInterface iInterface0 = iBinder0.queryLocalInterface("com.google.android.gms.maps.internal.IMapFragmentDelegate");
            if(iInterface0 instanceof MapFragmentDelegateProxy) {
                mapFragmentDelegate = (MapFragmentDelegateProxy)iInterface0;
            }
            else {
                mapFragmentDelegate = new MapFragmentDelegateProxy(iBinder0, "com.google.android.gms.maps.internal.IMapFragmentDelegate", 5);
            }
        }
        parcel1.recycle();
        return mapFragmentDelegate;
    }

    public final MapViewDelegateProxy getMapViewDelegate(ObjectWrapper iObjectWrapper0, GoogleMapOptions googleMapOptions0) throws RemoteException {
        Parcel parcel0 = OoooO0O();
        ParcelUtilKt.writeInterface(parcel0, iObjectWrapper0);
        // The options go after the wrapper; swapping these two writes would change the layout of
        // the code 3 request.
        ParcelUtilKt.writeParcelable(parcel0, googleMapOptions0);
        Parcel parcel1 = OoooO00(parcel0, 3);
        IBinder iBinder0 = parcel1.readStrongBinder();
        MapViewDelegateProxy mapViewDelegate = null;
        if(iBinder0 != null) {
            IInterface iInterface0 = iBinder0.queryLocalInterface("com.google.android.gms.maps.internal.IMapViewDelegate");
            if(iInterface0 instanceof MapViewDelegateProxy) {
                mapViewDelegate = (MapViewDelegateProxy)iInterface0;
            }
            else {
                mapViewDelegate = new MapViewDelegateProxy(iBinder0, "com.google.android.gms.maps.internal.IMapViewDelegate", 5);
            }
        }
        parcel1.recycle();
        return mapViewDelegate;
    }

    public final StreetViewPanoramaFragmentDelegateProxy getStreetViewPanoramaFragmentDelegate(ObjectWrapper iObjectWrapper0) throws RemoteException {
        Parcel parcel0 = OoooO0O();
        ParcelUtilKt.writeInterface(parcel0, iObjectWrapper0);
        Parcel parcel1 = OoooO00(parcel0, 8);
        IBinder iBinder0 = parcel1.readStrongBinder();
        StreetViewPanoramaFragmentDelegateProxy streetViewPanoramaFragmentDelegate = null;
        if(iBinder0 != null) {
            IInterface iInterface0 = iBinder0.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate");
            if(iInterface0 instanceof StreetViewPanoramaFragmentDelegateProxy) {
                streetViewPanoramaFragmentDelegate = (StreetViewPanoramaFragmentDelegateProxy)iInterface0;
            }
            else {
                streetViewPanoramaFragmentDelegate = new StreetViewPanoramaFragmentDelegateProxy(iBinder0, "com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate", 5);
            }
        }
        parcel1.recycle();
        return streetViewPanoramaFragmentDelegate;
    }

    public final StreetViewPanoramaViewDelegateProxy getStreetViewPanoramaViewDelegate(ObjectWrapper objectWrapper0) throws RemoteException {
        Parcel parcel0 = OoooO0O();
        ParcelUtilKt.writeInterface(parcel0, objectWrapper0);
        // A constant 0 always follows the wrapper, so every code 7 request has the same layout
        // whatever the caller passes.
        parcel0.writeInt(0);
        Parcel parcel1 = OoooO00(parcel0, 7);
        IBinder iBinder0 = parcel1.readStrongBinder();
        StreetViewPanoramaViewDelegateProxy streetViewPanoramaViewDelegate = null;
        if(iBinder0 != null) {
            IInterface iInterface0 = iBinder0.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
            if(iInterface0 instanceof StreetViewPanoramaViewDelegateProxy) {
                streetViewPanoramaViewDelegate = (StreetViewPanoramaViewDelegateProxy)iInterface0;
            }
            else {
                streetViewPanoramaViewDelegate = new StreetViewPanoramaViewDelegateProxy(iBinder0, "com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate", 5);
            }
        }
        parcel1.recycle();
        return streetViewPanoramaViewDelegate;
    }

    public final IBitmapDescriptorFactoryDelegate getBitmapDescriptorFactoryDelegate() throws RemoteException {
        Parcel parcel0 = OoooO00(OoooO0O(), 5);
        IBinder iBinder0 = parcel0.readStrongBinder();
        IBitmapDescriptorFactoryDelegate bitmapDescriptorFactoryDelegate = null;
        // reading the field makes sure MapsConstants is initialized
        int v = MapsConstants.CODE;
        if(iBinder0 != null) {
            IInterface iInterface0 = iBinder0.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
            // Unlike the other getters, which require their exact proxy class, this accepts an
            // in-process IBitmapDescriptorFactoryDelegate of any class and returns it as is.
            if(iInterface0 instanceof IBitmapDescriptorFactoryDelegate) {
                bitmapDescriptorFactoryDelegate = (IBitmapDescriptorFactoryDelegate)iInterface0;
            }
            else {
                // BitmapDescriptorFactoryDelegateProxy must be assignable to
                // IBitmapDescriptorFactoryDelegate for this assignment to compile.
                bitmapDescriptorFactoryDelegate = new BitmapDescriptorFactoryDelegateProxy(iBinder0, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate", 5);
            }
        }
        parcel0.recycle();
        return bitmapDescriptorFactoryDelegate;
    }
}
