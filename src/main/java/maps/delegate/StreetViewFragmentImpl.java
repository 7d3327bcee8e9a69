/*
 * Forwards fragment lifecycle callbacks to a remote street view delegate as Parcels. Each method
 * takes a fresh Parcel from the proxy's OoooO0O and writes its arguments in a fixed order. It then
 * sends the Parcel with an integer code through OoooOO0, or through OoooO00 when a reply Parcel
 * must be read, as in view creation and state saving. Bundle arguments are copied into a new
 * Bundle, sent, and then copied back into the caller's Bundle. Any RemoteException is rethrown as
 * the unchecked RuntimeRemoteException.
 */
package maps.delegate;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;

import app.binder2.ObjectWrapper;
import app.binder2.LifecycleListener;
import app.binder2.IObjectWrapper;

import ipc.ParcelUtilKt;

import app.maps.internal.StreetViewPanoramaFragmentDelegateProxy;
import app.maps.internal.BundleUtilKt;

/**
 * Forwards fragment lifecycle calls to the remote street view delegate.
 * The {@code if (false)} throws only keep the RemoteException handlers compilable.
 */
public final class StreetViewFragmentImpl implements LifecycleListener {

    /**
     * The fragment holding this wrapper/delegate pair.
     */
    public final Fragment fragment;
    /**
     * The delegate to which all calls are forwarded to provide logic for the wrapper.
     */
    public final StreetViewPanoramaFragmentDelegateProxy delegate;

    public StreetViewFragmentImpl(SupportStreetViewPanoramaFragment fragment,
                                  StreetViewPanoramaFragmentDelegateProxy delegate) {
        // Both arguments are checked before either field is set, so a null delegate or fragment
        // makes construction fail at once with a NullPointerException.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(fragment);
        this.fragment = fragment;
    }


    @Override
    public final void onResume() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Calls without arguments send an empty Parcel, so only the code tells them apart,
            // here 5 for resume; swapping codes between methods would route calls to the wrong
            // handler.
            this.delegate.OoooOO0(this.delegate.OoooO0O(), 5);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        IObjectWrapper wrappedView;
        try {
            // The caller's Bundle is never written directly; a copy is sent and copied back at the
            // end, so if the call throws, the caller's Bundle is left as it was.
            Bundle t = new Bundle();
            BundleUtilKt.copy(bundle, t);
            StreetViewPanoramaFragmentDelegateProxy proxy = this.delegate;
            ObjectWrapper wrapperInflater = new ObjectWrapper(layoutInflater);
            ObjectWrapper wrapperContainer = new ObjectWrapper(viewGroup);
            // The inflater wrapper, the container wrapper and then the Bundle must keep this
            // order, because a Parcel is read back sequentially.
            Parcel parcel = proxy.OoooO0O();
            ParcelUtilKt.writeStrongInterface(parcel, wrapperInflater);
            ParcelUtilKt.writeStrongInterface(parcel, wrapperContainer);
            ParcelUtilKt.writeParcelable(parcel, t);
            // Code 4 expects a reply whose first value is the binder of the wrapped view; the
            // reply is recycled once that binder has been read.
            Parcel reply = proxy.OoooO00(parcel, 4);
            wrappedView = ObjectWrapper.asInterface(reply.readStrongBinder());
            reply.recycle();
            BundleUtilKt.copy(t, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // The unwrapped object is cast to View, so a result wrapping any other type raises
        // ClassCastException here.
        return (View) ObjectWrapper.unwrap(wrappedView);
    }

    @Override
    public final void onDestroyView() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Code 7 is sent from the destroy-view callback; it must stay distinct from destroy
            // (8).
            this.delegate.OoooOO0(this.delegate.OoooO0O(), 7);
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
            // Code 6 is sent on pause.
            this.delegate.OoooOO0(this.delegate.OoooO0O(), 6);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            Bundle copy = new Bundle();
            BundleUtilKt.copy(bundle, copy);
            // When the fragment's arguments hold the StreetViewPanoramaOptions key, that value is
            // added to the copy so it travels with the saved state; otherwise the copy holds only
            // the saved state.
            Bundle d = this.fragment.getArguments();
            if (d != null && d.containsKey("StreetViewPanoramaOptions")) {
                BundleUtilKt.putParcelable(copy, "StreetViewPanoramaOptions", d.getParcelable("StreetViewPanoramaOptions"));
            }

            StreetViewPanoramaFragmentDelegateProxy proxy = this.delegate;
            Parcel parcel = proxy.OoooO0O();
            ParcelUtilKt.writeParcelable(parcel, copy);
            // Code 3 reads no reply, yet the copy, including any options entry added above, is
            // still copied back into the caller's Bundle.
            proxy.OoooOO0(parcel, 3);
            BundleUtilKt.copy(copy, bundle);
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
            this.delegate.OoooOO0(this.delegate.OoooO0O(), 8);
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
            // Code 9 reports low memory; like the other argument-free calls it sends an empty
            // Parcel.
            this.delegate.OoooOO0(this.delegate.OoooO0O(), 9);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            Bundle t = new Bundle();
            BundleUtilKt.copy(bundle, t);
            StreetViewPanoramaFragmentDelegateProxy proxy = this.delegate;
            Parcel parcel = proxy.OoooO0O();
            ParcelUtilKt.writeParcelable(parcel, t);
            // Code 10 returns a reply whose first int is a flag; a nonzero flag means a Bundle
            // follows and is read into the copy.
            Parcel reply = proxy.OoooO00(parcel, 10);
            // For example, a reply starting with 0 leaves the copy holding only the incoming
            // state, and that state is what gets copied back.
            if (reply.readInt() != 0) {
                t.readFromParcel(reply);
            }

            reply.recycle();
            BundleUtilKt.copy(t, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle, Bundle savedState) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            Bundle copy = new Bundle();
            BundleUtilKt.copy(savedState, copy);
            StreetViewPanoramaFragmentDelegateProxy d = this.delegate;
            Parcel parcel = d.OoooO0O();
            // Three values go out in order: the wrapped activity, a null Parcelable in the second
            // slot, then the savedState copy.
            ParcelUtilKt.writeStrongInterface(parcel, new ObjectWrapper(activity));
            ParcelUtilKt.writeParcelable(parcel, null);
            ParcelUtilKt.writeParcelable(parcel, copy);
            d.OoooOO0(parcel, 2);
            BundleUtilKt.copy(copy, savedState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Not a lifecycle override, so it runs only when called explicitly; it hands the remote side a
     * new StreetViewReadyCallbackStub, built with 1, under code 12.
     */
    public final void registerCallback() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            StreetViewPanoramaFragmentDelegateProxy proxy = this.delegate;
            StreetViewReadyCallbackStub callback = new StreetViewReadyCallbackStub(1);
            Parcel parcel = proxy.OoooO0O();
            ParcelUtilKt.writeStrongInterface(parcel, callback);
            proxy.OoooOO0(parcel, 12);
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
            // Code 13 marks start; onStop below uses 14, and both send an empty Parcel.
            this.delegate.OoooOO0(this.delegate.OoooO0O(), 13);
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
            this.delegate.OoooOO0(this.delegate.OoooO0O(), 14);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
