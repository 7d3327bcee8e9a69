/*
 * Ties a StreetViewPanoramaView's lifecycle to a remote panorama view delegate over Binder. Each
 * lifecycle method takes a fresh parcel from OoooO0O, writes any arguments, and sends it with a
 * fixed code through OoooOO0. It uses OoooO00 when it must read a reply. onCreate sends the saved
 * state with code 2, then fetches the delegate's view with code 8 and makes it the container's
 * only child, so it must run before the other calls. Remote failures surface as
 * RuntimeRemoteException.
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

import com.google.android.gms.maps.StreetViewPanoramaView;

import app.binder2.IObjectWrapper;
import app.binder2.LifecycleListener;
import app.binder2.ObjectWrapper;

import ipc.ParcelUtilKt;

import app.maps.internal.BundleUtilKt;
import app.maps.internal.StreetViewPanoramaViewDelegateProxy;

public final class StreetViewPanoramaViewDelegate implements LifecycleListener {
    public final StreetViewPanoramaViewDelegateProxy delegate;
    public final ViewGroup container;
    public View inflatedView;

    public StreetViewPanoramaViewDelegate(StreetViewPanoramaView view, StreetViewPanoramaViewDelegateProxy delegate) {
        // Both the delegate and the view are checked, so a null for either one fails in the
        // constructor rather than on the first lifecycle call.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(view);
        this.container = view;
    }

    @Override
    public final void onCreate(Bundle savedState) {
        try {
            Bundle state = new Bundle();
            // The bundle sent is a copy of the caller's state, and savedState is refreshed from
            // that copy after the code 2 call returns.
            BundleUtilKt.copyBundle(savedState, state);
            Parcel parcel = this.delegate.OoooO0O();
            ParcelUtilKt.writeParcelable(parcel, state);
            this.delegate.OoooOO0(parcel, 2);
            BundleUtilKt.copyBundle(state, savedState);
            parcel = this.delegate.OoooO00(this.delegate.OoooO0O(), 8);
            // The strong binder is read before recycle, since a recycled parcel cannot be read
            // again. The View is unwrapped from it afterwards.
            IObjectWrapper wrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
            parcel.recycle();
            this.inflatedView = (View) ObjectWrapper.unwrap(wrapper);
            this.container.removeAllViews();
            this.container.addView(this.inflatedView);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
        // Only onCreate builds the view, so these inflate-style hooks throw
        // UnsupportedOperationException on every call.
        throw new UnsupportedOperationException("onCreateView not allowed on StreetViewPanoramaViewDelegate");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle attrs, Bundle savedState) {
        throw new UnsupportedOperationException("onInflate not allowed on StreetViewPanoramaViewDelegate");
    }

    @Override
    public final void onDestroyView() {
        throw new UnsupportedOperationException("onDestroyView not allowed on StreetViewPanoramaViewDelegate");
    }

    @Override
    public final void onStart() {
        try {
            // the transact call declares no checked exception; this keeps the catch legal
            if (false) {
                throw (RemoteException) null;
            }
            // Code 10 starts the panorama. MapViewDelegate uses 12 for the same step, so these
            // numbers belong to this delegate's own protocol.
            this.delegate.OoooOO0(this.delegate.OoooO0O(), 10);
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

    public final void getStreetViewPanoramaAsync() {
        try {
            // the transact call declares no checked exception; this keeps the catch legal
            if (false) {
                throw (RemoteException) null;
            }
            Parcel parcel = this.delegate.OoooO0O();
            // A StreetViewReadyCallbackStub of type 0 goes out as a binder with code 9. It carries
            // no caller listener, so the result reaches only the stub's own onResult.
            ParcelUtilKt.writeStrongInterface(parcel, new StreetViewReadyCallbackStub(0));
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
            // Code 11 stops the panorama, one above start's 10. Resume 3, pause 4, destroy 5 and
            // low memory 6 match the map view's codes.
            this.delegate.OoooOO0(this.delegate.OoooO0O(), 11);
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
            // Code 7 returns a parcel whose first int flags whether a Bundle follows. With 0
            // nothing is read, and state keeps the entries copied from outState.
            parcel = this.delegate.OoooO00(parcel, 7);
            if (parcel.readInt() != 0) {
                state.readFromParcel(parcel);
            }

            parcel.recycle();
            // outState ends up with what the state bundle holds, after the reply parcel has been
            // recycled.
            BundleUtilKt.copyBundle(state, outState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
