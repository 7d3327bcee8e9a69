/*
 * Client-side handle on a remote map delegate: each method turns one map operation into a binder
 * transaction on the held CallbackDelegateProxy. Calls that need no reply fill the parcel from
 * OoooO0O and send it through OoooOO0 with the method's code. Calls that read a reply use OoooO00
 * and recycle the reply afterwards. A returned binder is resolved with queryLocalInterface against
 * a descriptor, using the local object when it has the right type and a new proxy otherwise, and
 * is usually wrapped in a model object. Each RemoteException is rethrown as
 * RuntimeRemoteException.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.binder2.IObjectWrapper;
import app.callback3.CallbackRouter;
import app.maps.internal.CallbackDelegateProxy;
import app.maps.internal.ProjectionDelegateProxy;
import app.maps.internal.DelegateProxyC;
import app.pay.wechat.ActionCallback;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.oO0O00;
import com.google.android.gms.maps.model.AdvancedMarkerOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.HashMap;

import com.google.android.gms.maps.model.AdvancedMarker;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.Marker;

import app.maps.model.CircleDelegate;
import app.maps.model.CircleDelegateProxy;
import app.maps.model.CircleDelegateStub;
import app.maps.model.MarkerDelegateProxy;
import app.maps.model.MarkerDelegateStub;
import app.maps.model.OnPlanChangeObserver;
import ipc.ParcelUtilKt;
import app.maps.model.PolygonDelegate;
import app.maps.model.PolygonDelegateProxy;
import app.maps.model.PolygonDelegateStub;
import app.maps.model.PolylineDelegate;
import app.maps.model.PolylineDelegateProxy;
import app.maps.model.PolylineDelegateStub;
import app.maps.model.TileOverlayDelegateStub;

public final class RemoteGoogleMap {

    /**
     * Every transaction goes through this proxy, used through its oO0O00 type for OoooO0O, OoooOO0
     * and OoooO00; the constructor rejects null with Preconditions.checkNotNull.
     */
    public final CallbackDelegateProxy delegate;
    /**
     * Filled by the first getUiSettings call and returned unchanged after that; it is public, and
     * setting it back to null makes the next getUiSettings call fetch again.
     */
    public CallbackDispatcher uiSettings = null;

    /**
     * Only validates and stores the delegate; no transaction is sent until a method is called.
     */
    public RemoteGoogleMap(CallbackDelegateProxy dh) {
        new HashMap<>();
        new HashMap<>();
        Preconditions.checkNotNull(dh);
        this.delegate = dh;
    }

    public final float getMaxZoomLevel() {
        try {
            oO0O00 proxy = delegate;
            // The reply carries one float, which is read before the parcel is recycled, because a
            // recycled parcel must not be read again.
            Parcel parcel = proxy.OoooO00(proxy.OoooO0O(), 2);
            float maxZoomLevel = parcel.readFloat();
            parcel.recycle();
            return maxZoomLevel;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final CallbackDispatcher getUiSettings() {
        try {
            // The fetch happens only while the field is null; a null binder still produces a
            // cached dispatcher around a null delegate, so later calls do not ask again.
            if (uiSettings == null) {
                oO0O00 proxy = delegate;
                Parcel parcel = proxy.OoooO00(proxy.OoooO0O(), 25);
                IBinder binder = parcel.readStrongBinder();
                DelegateProxyC settingsDelegate;
                if (binder == null) {
                    settingsDelegate = null;
                } else {
                    // A local DelegateProxyC under the UI settings descriptor is reused, any other
                    // binder is wrapped in a new DelegateProxyC, and the reply is recycled once
                    // the binder has been taken.
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                    settingsDelegate = local instanceof DelegateProxyC ? (DelegateProxyC) local
                            : new DelegateProxyC(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 5);
                }
                parcel.recycle();
                uiSettings = new CallbackDispatcher(settingsDelegate, 0);
            }
            return uiSettings;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setLocationSource(
            CallbackRouter callbackRouter
    ) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            oO0O00 proxy = delegate;
            // The router's value is cast to IObjectWrapper; any other type throws
            // ClassCastException, which is not a RemoteException and so leaves the method
            // unchanged.
            IObjectWrapper wrapper = (IObjectWrapper) callbackRouter.value;
            Parcel parcel = proxy.OoooO0O();
            ParcelUtilKt.writeStrongInterface(parcel, wrapper);
            // The wrapper goes out as a strong interface binder, and OoooOO0 is used because no
            // reply is read.
            proxy.OoooOO0(parcel, 4);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setMapType(int mapType) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            oO0O00 proxy = delegate;
            Parcel parcel = proxy.OoooO0O();
            // The map type is written as a single int, the only argument of this transaction.
            parcel.writeInt(mapType);
            proxy.OoooOO0(parcel, 16);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnMapClickListener(
            CancelListener mapClickListener
    ) {
        oO0O00 proxy = delegate;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Each listener setter wraps its listener in a fresh MapListenerStub and writes it as
            // a binder so the remote side can call back; only the listener type and the code
            // differ between the setters.
            MapListenerStub stub = new MapListenerStub(mapClickListener);
            Parcel parcel = proxy.OoooO0O();
            ParcelUtilKt.writeStrongInterface(parcel, stub);
            proxy.OoooOO0(parcel, 28);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnMarkerClickListener(CameraChangeListener markerClickListener) {
        oO0O00 proxy = delegate;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            MapListenerStub stub = new MapListenerStub(markerClickListener);
            Parcel parcel = proxy.OoooO0O();
            ParcelUtilKt.writeStrongInterface(parcel, stub);
            proxy.OoooOO0(parcel, 30);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final Circle addCircle(CircleOptions circleOptions) {
        try {
            oO0O00 proxy = delegate;
            Parcel parcel = proxy.OoooO0O();
            ParcelUtilKt.writeParcelable(parcel, circleOptions);
            // A null binder in the reply is not an error here: the Circle is built around a null
            // delegate.
            Parcel reply = proxy.OoooO00(parcel, 35);
            IBinder binder = reply.readStrongBinder();
            int stubTag = CircleDelegateStub.stubTag;
            CircleDelegate circleDelegate;
            if (binder == null) {
                circleDelegate = null;
            } else {
                IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
                circleDelegate = local instanceof CircleDelegate ? (CircleDelegate) local
                        : new CircleDelegateProxy(binder, "com.google.android.gms.maps.model.internal.ICircleDelegate", 5);
            }
            reply.recycle();
            return new Circle(circleDelegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final Marker addMarker(MarkerOptions markerOptions) {
        // advanced marker options are flagged so that an advanced marker result is returned
        if (markerOptions instanceof AdvancedMarkerOptions) {
            // The flag is written into the caller's own options object and stays set after the
            // call returns.
            markerOptions.ooOO = 1;
        }
        try {
            oO0O00 proxy = delegate;
            Parcel parcel = proxy.OoooO0O();
            ParcelUtilKt.writeParcelable(parcel, markerOptions);
            Parcel reply = proxy.OoooO00(parcel, 11);
            IBinder binder = reply.readStrongBinder();
            int stubTag = MarkerDelegateStub.stubTag;
            OnPlanChangeObserver addMarker;
            // Unlike addCircle, addPolygon and addPolyline, a null binder makes this method return
            // null; for example, an AdvancedMarkerOptions whose reply has no binder yields null,
            // not an AdvancedMarker.
            if (binder == null) {
                addMarker = null;
            } else {
                IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
                if (local instanceof OnPlanChangeObserver) {
                    addMarker = (OnPlanChangeObserver) local;
                } else {
                    addMarker = new MarkerDelegateProxy(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 5);
                }
            }
            reply.recycle();
            // Flag value 1 selects the advanced result; any other value gives the plain marker
            // result.
            return addMarker != null
                    ? markerOptions.ooOO == 1 ? new AdvancedMarker(addMarker)
                    : new Marker(addMarker)
                    : null;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final Polygon addPolygon(PolygonOptions polygonOptions) {
        try {
            oO0O00 proxy = delegate;
            Parcel parcel = proxy.OoooO0O();
            ParcelUtilKt.writeParcelable(parcel, polygonOptions);
            // Resolved like addCircle but against the polygon descriptor; a null binder gives a
            // Polygon around a null delegate.
            Parcel reply = proxy.OoooO00(parcel, 10);
            IBinder binder = reply.readStrongBinder();
            int stubTag = PolygonDelegateStub.stubTag;
            PolygonDelegate polygonDelegate;
            if (binder == null) {
                polygonDelegate = null;
            } else {
                IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");
                polygonDelegate = local instanceof PolygonDelegate ? (PolygonDelegate) local
                        : new PolygonDelegateProxy(binder, "com.google.android.gms.maps.model.internal.IPolygonDelegate", 5);
            }
            reply.recycle();
            return new Polygon(polygonDelegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final Polyline addPolyline(PolylineOptions polylineOptions) {
        try {
            // Null options throw NullPointerException with this message before any parcel is
            // taken; that is not a RemoteException, so it passes through the catch.
            Preconditions.checkNotNull(polylineOptions, "PolylineOptions must not be null");
            oO0O00 proxy = delegate;
            Parcel parcel = proxy.OoooO0O();
            ParcelUtilKt.writeParcelable(parcel, polylineOptions);
            // Reply handling matches addCircle with the polyline descriptor: a null binder gives a
            // Polyline around a null delegate, and the reply is recycled before the wrapper is
            // built.
            Parcel reply = proxy.OoooO00(parcel, 9);
            IBinder binder = reply.readStrongBinder();
            int stubTag = PolylineDelegateStub.stubTag;
            PolylineDelegate polylineDelegate;
            if (binder == null) {
                polylineDelegate = null;
            } else {
                IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
                polylineDelegate = local instanceof PolylineDelegate ? (PolylineDelegate) local
                        : new PolylineDelegateProxy(binder, "com.google.android.gms.maps.model.internal.IPolylineDelegate", 5);
            }
            reply.recycle();
            return new Polyline(polylineDelegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void addTileOverlay(TileOverlayOptions tileOverlayOptions) {
        try {
            oO0O00 proxy = delegate;
            Parcel parcel = proxy.OoooO0O();
            ParcelUtilKt.writeParcelable(parcel, tileOverlayOptions);
            Parcel reply = proxy.OoooO00(parcel, 13);
            IBinder binder = reply.readStrongBinder();
            int stubTag = TileOverlayDelegateStub.stubTag;
            // the returned tile overlay delegate is not kept
            if (binder != null) {
                binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileOverlayDelegate");
            }
            // The reply is recycled only on the success path; a RemoteException from OoooO00
            // leaves no reply to recycle.
            reply.recycle();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final ActionCallback getProjection() {
        try {
            oO0O00 proxy = delegate;
            // The projection delegate, possibly null, is resolved again on every call and wrapped
            // in a new ActionCallback with 27; unlike getUiSettings, nothing is cached.
            Parcel parcel = proxy.OoooO00(proxy.OoooO0O(), 26);
            IBinder binder = parcel.readStrongBinder();
            ProjectionDelegateProxy projectionDelegate;
            if (binder == null) {
                projectionDelegate = null;
            } else {
                IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
                projectionDelegate = local instanceof ProjectionDelegateProxy ? (ProjectionDelegateProxy) local
                        : new ProjectionDelegateProxy(binder, "com.google.android.gms.maps.internal.IProjectionDelegate", 5);
            }
            parcel.recycle();
            return new ActionCallback(projectionDelegate, 27);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final CameraPosition getCameraPosition() {
        try {
            oO0O00 proxy = delegate;
            Parcel parcel = proxy.OoooO00(proxy.OoooO0O(), 1);
            // Decoded through CameraPosition.CREATOR before the reply is recycled; each call asks
            // the remote side again, so the result reflects the camera at that moment.
            CameraPosition position = (CameraPosition) ParcelUtilKt.readParcelable(parcel, CameraPosition.CREATOR);
            parcel.recycle();
            return position;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnCameraIdleListener(
            EventListener cameraIdleListener
    ) {
        oO0O00 proxy = delegate;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Built and sent like the click listener setters; the proxy is read before the try, so
            // only the stub creation and the send are covered by the catch.
            MapListenerStub stub = new MapListenerStub(cameraIdleListener);
            Parcel parcel = proxy.OoooO0O();
            ParcelUtilKt.writeStrongInterface(parcel, stub);
            proxy.OoooOO0(parcel, 99);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void snapshot(SnapshotListener snapshotListener) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            oO0O00 proxy = delegate;
            MapListenerStub stub = new MapListenerStub(snapshotListener);
            Parcel parcel = proxy.OoooO0O();
            // The listener stub must come first and the null binder second, since parcels are read
            // back by position.
            ParcelUtilKt.writeStrongInterface(parcel, stub);
            // no bitmap is passed
            parcel.writeStrongBinder(null);
            proxy.OoooOO0(parcel, 38);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnMapLongClickListener(
            LatLngListener mapLongClickListener
    ) {
        oO0O00 proxy = delegate;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            MapListenerStub stub = new MapListenerStub(mapLongClickListener);
            Parcel parcel = proxy.OoooO0O();
            ParcelUtilKt.writeStrongInterface(parcel, stub);
            // A new MapListenerStub is made on every call, so repeated registrations never share a
            // stub object.
            proxy.OoooOO0(parcel, 29);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
