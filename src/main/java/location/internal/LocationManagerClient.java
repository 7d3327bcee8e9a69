/*
 * Connects to the service behind the IGoogleLocationManagerService interface and tracks listener
 * registrations in a map keyed by ListenerKey. requestLocationUpdates and removeListener both
 * first check whether the service advertises a required feature. If it does, they send a zzdb with
 * a BooleanResultHolder; if not, they send a zzdf with a callback stub. Each request is written
 * into a parcel taken from the service proxy. OooOOoo empties all three maps, and every
 * registration change happens under the listenerRegistrations lock.
 */
package location.internal;

import androidx.collection.SimpleArrayMap;

import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.WorkSource;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.OooOO0_2;
import com.google.android.gms.common.internal.zzj;
import com.google.android.gms.internal.location.zzdb;
import com.google.android.gms.internal.location.zzdd;
import com.google.android.gms.internal.location.zzdf;
import com.google.android.gms.internal.measurement.oO0O00;
import com.google.android.gms.internal.measurement.r3;
import com.google.android.gms.location.LocationRequest;

import api.signin.ListenerKey;
import api.signin.ConnectionListener;

import tasks.ResultCallback;

import app.player.ClientSettings;

public final class LocationManagerClient extends OooOO0_2 {
    /**
     * Each map is guarded by synchronizing on itself; only listenerRegistrations is read or
     * changed by the methods here, and OooOOoo empties all three.
     */
    public final SimpleArrayMap pendingCallbacks = new SimpleArrayMap(0);
    public final SimpleArrayMap listenerRegistrations = new SimpleArrayMap(0);
    public final SimpleArrayMap lastLocationCallbacks = new SimpleArrayMap(0);


    public LocationManagerClient(Context context, Looper looper, ClientSettings settings, ConnectionListener onConnectionCallbacks, ConnectionListener onConnectionFailedListener) {
        super(context, looper, 23, settings, onConnectionCallbacks, onConnectionFailedListener, 0);
    }

    @Override
    public final int OooO0O0() {
        return 11717000;
    }

    @Override
    public final IInterface OooO0Oo(IBinder iBinder) {
        // A null binder yields null; a same-process object that is already a LocationServiceProxy
        // is reused, and any other binder is wrapped in a new proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
        if (queryLocalInterface instanceof LocationServiceProxy) {
            return (LocationServiceProxy) queryLocalInterface;
        }
        return new LocationServiceProxy(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService", 4);
    }

    @Override
    public final Feature[] OooO0oo() {
        return com.google.android.gms.location.zzm.zzl;
    }

    @Override
    public final String OooOOO() {
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    @Override
    public final String OooOOOO() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }

    @Override
    public final void OooOOoo() {
        System.currentTimeMillis();
        // Each map is cleared in its own synchronized block, so only one of these locks is held at
        // a time and none are nested.
        synchronized (this.pendingCallbacks) {
            this.pendingCallbacks.clear();
        }
        synchronized (this.listenerRegistrations) {
            this.listenerRegistrations.clear();
        }
        synchronized (this.lastLocationCallbacks) {
            this.lastLocationCallbacks.clear();
        }
    }

    /**
     * Returns true only when the feature list in OooOo0o's OoooOOO has an entry with the same name
     * and at least the requested version; a null info, a null list or no name match gives false.
     * E.g. asking for version 2 against an advertised 1 gives false, and against 3 gives true.
     */
    public final boolean hasRequiredFeature(Feature feature) {
        zzj info = OooOo0o;
        Feature[] features = null;
        if (info == null) {
            features = null;
        } else {
            features = info.OoooOOO;
        }
        if (features == null) {
            return false;
        }
        Feature match = null;
        // The scan stops at the first name match, so a later entry with the same name and a higher
        // version is never considered.
        for (Feature candidate : features) {
            if (feature.getName().equals(candidate.getName())) {
                match = candidate;
                break;
            }
        }
        return match != null && match.getVersion() >= feature.getVersion();
    }

    @Override
    public final boolean OooOo00() {
        return true;
    }

    /**
     * Removes the entry for listenerKey and reports through resultCallback: FALSE if no entry
     * exists, TRUE at once if removeFromService is false, and otherwise resultCallback goes to the
     * holder or stub sent with the removal. The whole body, remote call included, runs under the
     * listenerRegistrations lock.
     */
    public final void removeListener(ListenerKey listenerKey, boolean removeFromService, ResultCallback resultCallback) throws RemoteException {
        synchronized (this.listenerRegistrations) {
            HolderClickListener holder = (HolderClickListener) this.listenerRegistrations.remove(listenerKey);
            if (holder != null) {
                // The map entry is removed and OooO0O0 of the registration's listener holder is
                // nulled before any remote call, so both have already happened if that call throws
                // RemoteException.
                holder.registration.getListenerHolder().OooO0O0 = null;
                if (removeFromService) {
                    // With the feature present, the removal is a zzdb with operation 2 and the
                    // holder in its second binder slot, and the BooleanResultHolder starts at
                    // TRUE.
                    if (hasRequiredFeature(com.google.android.gms.location.zzm.zzj)) {
                        oO0O00 service = (LocationServiceProxy) OooOOO0();
                        zzdb removal = new zzdb(2, null, holder, null, null, null);
                        BooleanResultHolder resultHolder = new BooleanResultHolder(Boolean.TRUE, resultCallback);
                        Parcel parcel = service.OoooO0O();
                        int flags = DeviceClickListener.PARCEL_FLAGS;
                        // The layout is a leading 1, the request's fields, then the result
                        // holder's binder, sent with 89; the update path sent with 88 puts the
                        // LocationRequest between the request and the binder.
                        parcel.writeInt(1);
                        removal.writeToParcel(parcel, 0);
                        DeviceClickListener.writeBinder(parcel, resultHolder);
                        service.OoooOO0(parcel, 89);
                    } else {
                        oO0O00 service = (LocationServiceProxy) OooOOO0();
                        // Without the feature, the removal is a zzdf with operation 2, the holder
                        // as its listener binder and a LastLocationCallback that reports to
                        // resultCallback, so no separate result binder is written.
                        LastLocationCallback removalCallback = new LastLocationCallback(resultCallback);
                        zzdf removal = new zzdf(2, null, null, holder, null, removalCallback, null);
                        Parcel parcel = service.OoooO0O();
                        int flags = DeviceClickListener.PARCEL_FLAGS;
                        parcel.writeInt(1);
                        removal.writeToParcel(parcel, 0);
                        service.OoooOO0(parcel, 59);
                    }
                } else {
                    // A local-only removal succeeds at once without contacting the service.
                    resultCallback.setResult(Boolean.TRUE);
                }
                return;
            }
            // Reached only when the map held no entry for the key.
            resultCallback.setResult(Boolean.FALSE);
        }
    }

    /**
     * Registers or refreshes the listener for the key stored in the registration's holder, then
     * sends the request, all under the listenerRegistrations lock. With the feature, a new
     * HolderClickListener always replaces any entry and the old one goes out as the zzdb's first
     * binder. Without it, an existing entry is kept and only its listener holder is swapped.
     */
    public final void requestLocationUpdates(ListenerRegistration listenerRegistration, LocationRequest locationRequest, ResultCallback resultCallback) throws RemoteException {
        HolderClickListener holder;
        r3 listenerHolder = listenerRegistration.getListenerHolder();
        ListenerKey listenerKey = (ListenerKey) listenerHolder.OooO0O0;
        // getClass() throws NullPointerException if the holder has no key, before any lock is
        // taken or remote work starts.
        listenerKey.getClass();
        boolean hasRequiredFeature = hasRequiredFeature(com.google.android.gms.location.zzm.zzj);
        synchronized (this.listenerRegistrations) {
            HolderClickListener existingHolder = (HolderClickListener) this.listenerRegistrations.get(listenerKey);
            if (existingHolder == null || hasRequiredFeature) {
                holder = new HolderClickListener(listenerRegistration);
                this.listenerRegistrations.put(listenerKey, holder);
            } else {
                existingHolder.registration.updateListener(listenerHolder);
                holder = existingHolder;
                // existingHolder is nulled only in the reuse branch, which runs without the
                // feature; the zzdb path runs only with the feature, where existingHolder is still
                // the replaced entry or null.
                existingHolder = null;
            }
            // The listener id is the key's tag, "@" and the identity hash of its target; e.g. tag
            // "GetCurrentLocation" with hash 12345 gives "GetCurrentLocation@12345", and the
            // builder is presized to 18 + 5 + 1 = 24 characters.
            int identityHashCode = System.identityHashCode(listenerKey.target);
            String name = listenerKey.tag;
            int length = name.length();
            int hashLength = String.valueOf(identityHashCode).length();
            StringBuilder builder = new StringBuilder(hashLength + length + 1);
            builder.append(name);
            builder.append("@");
            builder.append(identityHashCode);
            String listenerId = builder.toString();
            if (hasRequiredFeature) {
                oO0O00 service = (LocationServiceProxy) OooOOO0();
                // Operation 2 carries the replaced holder or null first and the new holder second;
                // this BooleanResultHolder starts with null, where removal's starts with TRUE.
                zzdb update = new zzdb(2, existingHolder == null ? null : existingHolder, holder, null, null, listenerId);
                BooleanResultHolder booleanResultHolder = new BooleanResultHolder(null, resultCallback);
                Parcel parcel = service.OoooO0O();
                int flags = DeviceClickListener.PARCEL_FLAGS;
                parcel.writeInt(1);
                update.writeToParcel(parcel, 0);
                parcel.writeInt(1);
                locationRequest.writeToParcel(parcel, 0);
                DeviceClickListener.writeBinder(parcel, booleanResultHolder);
                service.OoooOO0(parcel, 88);
            } else {
                oO0O00 service = (LocationServiceProxy) OooOOO0();
                int mode = locationRequest.getPriority();
                long interval = locationRequest.getIntervalMillis();
                long lowerInterval = locationRequest.getMinUpdateIntervalMillis();
                // Without the feature, the request is rebuilt with resolved values. An unset (-1)
                // minimum interval becomes the interval; otherwise it is capped at the interval
                // unless priority is 105. E.g. interval 10000 with minimum 15000 gives 10000 at
                // priority 100, but keeps 15000 at priority 105.
                if (lowerInterval == -1) {
                    lowerInterval = interval;
                } else if (mode != 105) {
                    lowerInterval = Math.min(lowerInterval, interval);
                }
                // The max update delay is raised to at least the interval; e.g. 0 with interval
                // 10000 becomes 10000.
                long upperInterval = Math.max(locationRequest.getMaxUpdateDelayMillis(), interval);
                long extraTime = locationRequest.getDurationMillis();
                int intValue = locationRequest.getMaxUpdates();
                float floatValue = locationRequest.getMinUpdateDistanceMeters();
                boolean flag = locationRequest.isWaitForAccurateLocation();
                long delay = locationRequest.getMaxUpdateAgeMillis();
                // An unset (-1) max update age also falls back to the interval.
                if (delay == -1) {
                    delay = interval;
                }
                // The tag is only forwarded on API level 30 and above
                String tag = Build.VERSION.SDK_INT < 30 ? null : locationRequest.zzd();
                // The fifth argument is fixed at Long.MAX_VALUE, and new WorkSource(...) passes a
                // copy instead of the request's own WorkSource.
                LocationRequest adjustedRequest = new LocationRequest(mode, interval, lowerInterval, upperInterval, Long.MAX_VALUE, extraTime, intValue, floatValue, flag, delay, locationRequest.getGranularity(), locationRequest.zza(), tag, locationRequest.zze(), new WorkSource(locationRequest.zzb()), locationRequest.zzc());
                zzdd wrapper = new zzdd(adjustedRequest, null, false, false, null, false, false, null, Long.MAX_VALUE);
                // The stub keeps the holder so its onFinished can release it; this zzdf uses
                // operation 1, while removeListener's zzdf uses 2.
                LocationUpdateCallback updateCallback = new LocationUpdateCallback(resultCallback, holder);
                zzdf update = new zzdf(1, wrapper, null, holder, null, updateCallback, listenerId);
                Parcel parcel = service.OoooO0O();
                int flags = DeviceClickListener.PARCEL_FLAGS;
                parcel.writeInt(1);
                update.writeToParcel(parcel, 0);
                service.OoooOO0(parcel, 59);
            }
        }
    }
}
