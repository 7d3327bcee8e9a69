/*
 * Forwards a map fragment's lifecycle events, view creation and map requests to a remote map
 * fragment delegate as binder transactions. Each method takes a request parcel from the delegate's
 * OoooO0O and writes its arguments in a fixed order. It then sends the parcel with a per-method
 * code through OoooOO0, or through OoooO00 when a reply parcel has to be read. Calls that carry
 * saved state work on a fresh Bundle, which copyBundle fills from the caller's bundle and copies
 * back into it after the call. A RemoteException from any transaction is rethrown unchecked as
 * RuntimeRemoteException.
 */
package maps.delegate;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.oO0O00;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;

import app.binder2.IObjectWrapper;
import app.binder2.LifecycleListener;
import app.binder2.ObjectWrapper;

import ipc.ParcelUtilKt;

import app.maps.internal.BundleUtilKt;
import app.maps.internal.MapFragmentDelegateProxy;

public final class MapFragmentDelegate implements LifecycleListener {
    /**
     * Remote side of every call, used through its oO0O00 type, whose OoooO0O, OoooOO0 and OoooO00
     * methods build and send the transactions.
     */
    public final MapFragmentDelegateProxy delegate;
    /**
     * Read only in onCreate, for the MapOptions in its arguments; the constructor rejects a null
     * fragment through Preconditions.checkNotNull.
     */
    public final Fragment fragment;

    public MapFragmentDelegate(SupportMapFragment fragment, MapFragmentDelegateProxy delegate) {
        this.delegate = delegate;
        Preconditions.checkNotNull(fragment);
        this.fragment = fragment;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // The caller's state goes into a fresh Bundle so that MapOptions can be added and
            // everything sent as one parcelable; copyBundle(bundle2, bundle) afterwards carries
            // that combined set back into the caller's bundle.
            Bundle bundle2 = new Bundle();
            BundleUtilKt.copyBundle(bundle, bundle2);
            Bundle arguments = fragment.getArguments();
            // Options are added only when the fragment has arguments that contain the MapOptions
            // key; otherwise the remote side gets just the caller's state.
            if (arguments != null && arguments.containsKey("MapOptions")) {
                BundleUtilKt.putParcelable(bundle2, "MapOptions",
                        arguments.getParcelable("MapOptions"));
            }
            oO0O00 proxy = delegate;
            Parcel parcel = proxy.OoooO0O();
            ParcelUtilKt.writeParcelable(parcel, bundle2);
            proxy.OoooOO0(parcel, 3);
            BundleUtilKt.copyBundle(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            oO0O00 proxy = delegate;
            // Each lifecycle call that takes no arguments sends the bare request parcel, and only
            // the code differs between onResume, onPause, onStart, onStop, onDestroyView,
            // onDestroy and onLowMemory.
            proxy.OoooOO0(proxy.OoooO0O(), 5);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

    }

    @Override
    public final void onStop() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            oO0O00 proxy = delegate;
            proxy.OoooOO0(proxy.OoooO0O(), 16);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            oO0O00 proxy = delegate;
            proxy.OoooOO0(proxy.OoooO0O(), 8);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            oO0O00 proxy = delegate;
            proxy.OoooOO0(proxy.OoooO0O(), 15);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            oO0O00 proxy = delegate;
            proxy.OoooOO0(proxy.OoooO0O(), 6);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            oO0O00 proxy = delegate;
            proxy.OoooOO0(proxy.OoooO0O(), 7);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            oO0O00 proxy = delegate;
            proxy.OoooOO0(proxy.OoooO0O(), 9);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle, Bundle bundle2) {
        // MapOptions is read from the second parameter, not from the saved-state bundle, and it is
        // read before the try, so a null bundle throws NullPointerException rather than
        // RuntimeRemoteException.
        GoogleMapOptions googleMapOptions = (GoogleMapOptions) bundle.getParcelable("MapOptions");
        try {
            if (false) {
                throw (RemoteException) null;
            }
            Bundle bundle3 = new Bundle();
            BundleUtilKt.copyBundle(bundle2, bundle3);
            oO0O00 proxy = delegate;
            ObjectWrapper activityWrapper = new ObjectWrapper(activity);
            Parcel parcel = proxy.OoooO0O();
            // Parcels are read back by position, so the activity wrapper, the options and the
            // state copy must stay in this order.
            ParcelUtilKt.writeStrongInterface(parcel, activityWrapper);
            ParcelUtilKt.writeParcelable(parcel, googleMapOptions);
            ParcelUtilKt.writeParcelable(parcel, bundle3);
            proxy.OoooOO0(parcel, 2);
            BundleUtilKt.copyBundle(bundle3, bundle2);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void getMapAsync(MapReadyListener mapReadyListener) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            oO0O00 proxy = delegate;
            // The listener travels as a binder stub tagged with type 1, and the remote side
            // reports the map by calling that stub's onTransact.
            OnMapReadyCallbackStub callbackStub = new OnMapReadyCallbackStub(mapReadyListener, 1);
            Parcel parcel = proxy.OoooO0O();
            ParcelUtilKt.writeStrongInterface(parcel, callbackStub);
            proxy.OoooOO0(parcel, 12);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }


    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            BundleUtilKt.copyBundle(bundle, bundle2);
            oO0O00 proxy = delegate;
            Parcel parcel = proxy.OoooO0O();
            ParcelUtilKt.writeParcelable(parcel, bundle2);
            // Unlike the lifecycle calls, this one reads a reply from OoooO00: a nonzero leading
            // int means a bundle follows and is read into the copy, while zero leaves the copy as
            // it was.
            Parcel reply = proxy.OoooO00(parcel, 10);
            if (reply.readInt() != 0) {
                bundle2.readFromParcel(reply);
            }
            reply.recycle();
            BundleUtilKt.copyBundle(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        IObjectWrapper onCreateView;
        try {
            Bundle bundle2 = new Bundle();
            BundleUtilKt.copyBundle(bundle, bundle2);
            // The thread policy is relaxed to permitAll only around the remote view creation and
            // is restored in finally, so a failing call still puts the original policy back.
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            try {
                oO0O00 proxy = delegate;
                ObjectWrapper inflaterWrapper = new ObjectWrapper(layoutInflater);
                ObjectWrapper containerWrapper = new ObjectWrapper(viewGroup);
                Parcel parcel = proxy.OoooO0O();
                ParcelUtilKt.writeStrongInterface(parcel, inflaterWrapper);
                ParcelUtilKt.writeStrongInterface(parcel, containerWrapper);
                ParcelUtilKt.writeParcelable(parcel, bundle2);
                Parcel reply = proxy.OoooO00(parcel, 4);
                // The reply carries a wrapped object as a binder; asInterface turns it into an
                // IObjectWrapper, and its unwrapped value is cast to View at the return.
                onCreateView = ObjectWrapper.asInterface(reply.readStrongBinder());
                reply.recycle();
            } finally {
                StrictMode.setThreadPolicy(threadPolicy);
            }
            BundleUtilKt.copyBundle(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        return (View) ObjectWrapper.unwrap(onCreateView);
    }
}
