/*
 * Fetches user properties from the owner ConsentManager's service on a worker thread, in one of
 * two modes set by the constructor. Mode 0 turns the returned list into a Bundle and always hands
 * a Bundle, possibly empty, to an IBundleReceiver through BundleUtils.deliver. Mode 1 stores the
 * list in an AtomicReference while holding its monitor, then calls notify on it, so a thread
 * waiting on that reference can read the result. In both modes a missing service or a
 * RemoteException is logged, and markComplete on the owner runs only after a successful call.
 */
package analytics.upload;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesTask implements Runnable {
    /**
     * 0 means the IBundleReceiver path and any other value means the AtomicReference path; run
     * casts output according to this value.
     */
    public final int mode;
    public final String appId;
    public final String origin;
    public final zzr requestInfo;
    public final boolean includeSystem;
    /**
     * Holds either the IBundleReceiver or the AtomicReference, depending on mode.
     */
    public final Object output;
    public final ConsentManager owner;

    public UserPropertiesTask(ConsentManager owner, String appId, String origin, zzr requestInfo, boolean includeSystem, com.google.android.gms.internal.measurement.IBundleReceiver receiver) {
        this.mode = 0;
        this.appId = appId;
        this.origin = origin;
        this.requestInfo = requestInfo;
        this.includeSystem = includeSystem;
        this.output = receiver;
        this.owner = owner;
    }

    /**
     * The caller's AtomicReference is both the result slot and the monitor that run notifies.
     */
    public UserPropertiesTask(ConsentManager owner, AtomicReference atomicReference, String appId, String origin, zzr requestInfo, boolean includeSystem) {
        this.mode = 1;
        this.output = atomicReference;
        this.appId = appId;
        this.origin = origin;
        this.requestInfo = requestInfo;
        this.includeSystem = includeSystem;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.mode != 0) {
            AtomicReference atomicReference = (AtomicReference) this.output;
            // notify needs this monitor to be held, so the whole fetch runs inside the lock;
            // without it, notify would throw IllegalMonitorStateException.
            synchronized (atomicReference) {
                try {
                    ConsentManager consentManager = this.owner;
                    IMeasurementService service = consentManager.service;
                    if (service != null) {
                        if (TextUtils.isEmpty(null)) {
                            atomicReference.set(service.getUserProperties(this.appId, this.origin, this.includeSystem, this.requestInfo));
                        } else {
                            atomicReference.set(service.queryUserProperties(null, this.appId, this.origin, this.includeSystem));
                        }
                        // Reached only after the list has been stored, so a RemoteException skips
                        // it.
                        consentManager.markComplete();
                    } else {
                        MeasurementCore core = (MeasurementCore) consentManager.measurement;
                        MeasurementCore.requireInitializedComponent(core.logger);
                        core.logger.errorLogger.logThreeValues("(legacy) Failed to get user properties; not connected to service", null, this.appId, this.origin);
                        // Waiters get an empty list rather than an unset reference when no service
                        // is connected.
                        atomicReference.set(Collections.EMPTY_LIST);
                    }
                } catch (RemoteException e) {
                    MeasurementCore core = (MeasurementCore) this.owner.measurement;
                    MeasurementCore.requireInitializedComponent(core.logger);
                    core.logger.errorLogger.logThreeValues("(legacy) Failed to get user properties; remote exception", null, this.appId, e);
                    ((AtomicReference) this.output).set(Collections.EMPTY_LIST);
                } finally {
                    ((AtomicReference) this.output).notify();
                }
            }
            return;
        }
        // Mode 0 path: the Bundle result goes to the receiver instead of a shared reference.
        String origin = this.origin;
        String appId = this.appId;
        com.google.android.gms.internal.measurement.IBundleReceiver receiver = (com.google.android.gms.internal.measurement.IBundleReceiver) this.output;
        ConsentManager consentManager = this.owner;
        // Starting with an empty Bundle means the finally block delivers an empty result when
        // there is no service or a RemoteException occurs.
        Bundle bundle = new Bundle();
        try {
            IMeasurementService service = consentManager.service;
            MeasurementCore core = (MeasurementCore) consentManager.measurement;
            if (service == null) {
                MeasurementCore.requireInitializedComponent(core.logger);
                core.logger.errorLogger.logTwoValues(appId, "Failed to get user properties; not connected to service", origin);
            } else {
                // For each property a string value wins over a long, and a long over a double. A
                // property with all three null is skipped, and a later property with the same name
                // overwrites an earlier one.
                List<zzpl> userProperties = service.getUserProperties(appId, origin, this.includeSystem, this.requestInfo);
                Bundle properties = new Bundle();
                if (userProperties != null) {
                    for (zzpl property : userProperties) {
                        String value = property.OoooOoO;
                        String name = property.OoooOOO;
                        if (value != null) {
                            properties.putString(name, value);
                        } else {
                            Long l = property.OoooOo0;
                            if (l != null) {
                                properties.putLong(name, l.longValue());
                            } else {
                                Double d = property.Ooooo00;
                                if (d != null) {
                                    properties.putDouble(name, d.doubleValue());
                                }
                            }
                        }
                    }
                }
                // the collected properties are delivered from here on, even if completion fails
                bundle = properties;
                consentManager.markComplete();
            }
        } catch (RemoteException e) {
            MeasurementCore core = (MeasurementCore) consentManager.measurement;
            MeasurementCore.requireInitializedComponent(core.logger);
            core.logger.errorLogger.logTwoValues(appId, "Failed to get user properties; remote exception", e);
        } finally {
            // Delivery runs on every exit of the try, so the receiver is answered in both the
            // success and the failure cases.
            BundleUtils bundleUtils = ((MeasurementCore) consentManager.measurement).utils;
            MeasurementCore.requireAppComponent(bundleUtils);
            bundleUtils.deliver(receiver, bundle);
        }
    }
}
