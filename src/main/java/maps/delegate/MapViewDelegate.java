/*
 * Bridges a MapView's lifecycle to a remote map view delegate over Binder. Each lifecycle method
 * gets a parcel from OoooO0O, writes any arguments, and sends it with a fixed code through
 * OoooOO0. It uses OoooO00 instead when a reply parcel must be read. onCreate must run first,
 * since it sends the saved state and then installs the returned view as the MapView's only child.
 * A RemoteException from any call is rethrown unchecked as RuntimeRemoteException.
 */
package maps.delegate;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.maps.MapView;

import app.binder2.IObjectWrapper;
import app.binder2.LifecycleListener;
import app.binder2.ObjectWrapper;

import ipc.ParcelUtilKt;

import app.maps.internal.BundleUtilKt;
import app.maps.internal.MapViewDelegateProxy;

public final class MapViewDelegate implements LifecycleListener {
    public final MapViewDelegateProxy delegate;
    public final ViewGroup container;
    public View inflatedView;

    public MapViewDelegate(MapView view, MapViewDelegateProxy delegate) {
        this.delegate = delegate;
        // A null view fails here through Preconditions, before the container is stored.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(view);
        this.container = view;
    }

    @Override
    public final void onCreate(Bundle savedState) {
        try {
            // The saved state travels in a separate Bundle sent with code 2. savedState is then
            // refreshed from that copy.
            Bundle state = new Bundle();
            BundleUtilKt.copyBundle(savedState, state);
            Parcel parcel = this.delegate.OoooO0O();
            ParcelUtilKt.writeParcelable(parcel, state);
            this.delegate.OoooOO0(parcel, 2);
            BundleUtilKt.copyBundle(state, savedState);
            // Code 8 returns a parcel whose strong binder wraps the map's View. The parcel is
            // recycled once the binder is read, before the View is unwrapped.
            parcel = this.delegate.OoooO00(this.delegate.OoooO0O(), 8);
            IObjectWrapper wrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
            parcel.recycle();
            this.inflatedView = (View) ObjectWrapper.unwrap(wrapper);
            // Earlier children are removed so the container holds only the delegate's view, and a
            // repeated onCreate replaces it.
            this.container.removeAllViews();
            this.container.addView(this.inflatedView);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
        // The view is built in onCreate and placed in the container directly, so the
        // fragment-style view callbacks are rejected.
        throw new UnsupportedOperationException("onCreateView not allowed on MapViewDelegate");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle attrs, Bundle savedState) {
        throw new UnsupportedOperationException("onInflate not allowed on MapViewDelegate");
    }

    @Override
    public final void onDestroyView() {
        throw new UnsupportedOperationException("onDestroyView not allowed on MapViewDelegate");
    }

    @Override
    public final void onStart() {
        try {
            // the transact call declares no checked exception; this keeps the catch legal
            if (false) {
                throw (RemoteException) null;
            }
            // Code 12 is this delegate's start call. The street view delegate uses 10 for the same
            // step, so the codes cannot be swapped between the two classes.
            this.delegate.OoooOO0(this.delegate.OoooO0O(), 12);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            // the transact call declares no checked exception; this keeps the catch legal
            if (false) {
                throw (RemoteException) null;
            }
            this.delegate.OoooOO0(this.delegate.OoooO0O(), 3);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void getMapAsync(MapReadyListener callback) {
        try {
            // the transact call declares no checked exception; this keeps the catch legal
            if (false) {
                throw (RemoteException) null;
            }
            Parcel parcel = this.delegate.OoooO0O();
            // The listener is wrapped in an OnMapReadyCallbackStub of type 0 and sent as a binder
            // with code 9, so the remote side can call it back later.
            ParcelUtilKt.writeStrongInterface(parcel, new OnMapReadyCallbackStub(callback, 0));
            this.delegate.OoooOO0(parcel, 9);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            // the transact call declares no checked exception; this keeps the catch legal
            if (false) {
                throw (RemoteException) null;
            }
            this.delegate.OoooOO0(this.delegate.OoooO0O(), 4);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            // the transact call declares no checked exception; this keeps the catch legal
            if (false) {
                throw (RemoteException) null;
            }
            // Code 13 pairs with start's 12. Pause, resume, destroy and low memory use 4, 3, 5 and
            // 6.
            this.delegate.OoooOO0(this.delegate.OoooO0O(), 13);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            // the transact call declares no checked exception; this keeps the catch legal
            if (false) {
                throw (RemoteException) null;
            }
            this.delegate.OoooOO0(this.delegate.OoooO0O(), 5);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            // the transact call declares no checked exception; this keeps the catch legal
            if (false) {
                throw (RemoteException) null;
            }
            this.delegate.OoooOO0(this.delegate.OoooO0O(), 6);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        try {
            Bundle state = new Bundle();
            BundleUtilKt.copyBundle(outState, state);
            Parcel parcel = this.delegate.OoooO0O();
            ParcelUtilKt.writeParcelable(parcel, state);
            // Code 7 sends the current state and returns a parcel. A nonzero first int means a
            // Bundle follows and is read into state. A zero leaves state holding the copy of
            // outState.
            parcel = this.delegate.OoooO00(parcel, 7);
            if (parcel.readInt() != 0) {
                state.readFromParcel(parcel);
            }

            parcel.recycle();
            // Runs after the reply parcel is recycled, because the result now lives in the state
            // bundle rather than the parcel.
            BundleUtilKt.copyBundle(state, outState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
