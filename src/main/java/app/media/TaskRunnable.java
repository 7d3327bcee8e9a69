/*
 * Runnable whose run picks one of four jobs by kind, reading its inputs from five untyped slots
 * that each branch casts. Kind 0 runs a detector callable guarded against an already complete
 * task, and kind 1 fetches trigger URIs for a list callback. Kind 2 fills a shared AtomicReference
 * and notifies it under its lock, and any other kind collects bundles and delivers them on every
 * path. The second constructor reorders its arguments so the ConsentManager always lands in
 * value4, where kind 2 and the default branch read it.
 */
package app.media;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.IBundleReceiver;
import com.google.android.gms.measurement.internal.zzr;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import barcode.internal.BarcodeDetectorCore;
import com.google.mlkit.common.MlKitException;
import tasks.ContinuationBuilder;
import tasks.ContinuationFactory;
import tasks.ResultCallback;
import tasks.TaskStarter;

import analytics.upload.AppLogger;
import app.core.BundleUtils;
import analytics.upload.ConsentManager;
import analytics.upload.Environment2;
import analytics.upload.EventContext;
import analytics.upload.IListCallback;
import analytics.upload.IMeasurementService;
import analytics.upload.MeasurementCore;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object value0;
    public final Object value1;
    public final Object value2;
    public final Object value3;
    public final Object value4;

    public TaskRunnable(Object value0, Object value1, Object value2, Object value3, Object value4, int kind) {
        this.kind = kind;
        this.value0 = value0;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
    }

    /**
     * Puts manager in value4 and str in value1 to match the slots run casts, so a caller passing
     * arguments in slot order to this constructor would misplace them.
     */
    public TaskRunnable(ConsentManager manager, Serializable value0, String str, Object value2, Object value3, int i) {
        this.kind = i;
        this.value0 = value0;
        this.value1 = str;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = manager;
    }

    @Override public final void run() {
        switch (this.kind) {
            case 0:
                // Each slot must hold exactly the cast type, or run fails with a
                // ClassCastException before doing any work.
                BarcodeDetectorCore barcodeDetectorCore = (BarcodeDetectorCore) this.value0;
                ContinuationFactory continuationFactory = (ContinuationFactory) this.value1;
                TaskStarter taskStarter = (TaskStarter) this.value2;
                Callable callable = (Callable) this.value3;
                ResultCallback ResultCallback = (ResultCallback) this.value4;
                // When the continuation task has already completed, the work is skipped and
                // taskStarter.start runs instead of delivering a result.
                if (((ContinuationBuilder) continuationFactory).task.isComplete()) {
                    taskStarter.start();
                    return;
                }

                try {
                    Object call;
                    try {
                        // The first run calls backend.zzc under the detector's lock and records
                        // its answer in usedFallback, then sets closed so later runs skip that
                        // call.
                        if (!barcodeDetectorCore.closed.get()) {
                            synchronized (barcodeDetectorCore) {
                                barcodeDetectorCore.usedFallback = barcodeDetectorCore.backend.zzc();
                            }
                            barcodeDetectorCore.closed.set(true);
                        }
                        // Checked again because the backend call may take time and the task can
                        // complete meanwhile.
                        if (((ContinuationBuilder) continuationFactory).task.isComplete()) {
                            taskStarter.start();
                            return;
                        }
                        call = callable.call();
                    } catch (RuntimeException e5) {
                        throw new MlKitException("Internal error has occurred when executing ML Kit tasks", MlKitException.INTERNAL, e5);
                    }
                    // The result is delivered only when the task is still incomplete, so a late
                    // result never reaches a completed task.
                    if (((ContinuationBuilder) continuationFactory).task.isComplete()) {
                        taskStarter.start();
                    } else {
                        ResultCallback.setResult(call);
                    }
                } catch (Exception e6) {
                    if (((ContinuationBuilder) continuationFactory).task.isComplete()) {
                        taskStarter.start();
                    } else {
                        ResultCallback.setException(e6);
                    }
                }
                return;
            case 1:
                EventContext eventContext = (EventContext) this.value0;
                zzr zzrVar = (zzr) this.value1;
                Bundle bundle = (Bundle) this.value2;
                IListCallback IListCallback = (IListCallback) this.value3;
                String str2 = (String) this.value4;
                Environment2 environment2 = eventContext.environment;
                // Initialization is checked before the lookup because getTriggerUris reads that
                // environment's state.
                environment2.checkInitialized();
                List triggerUris = environment2.getTriggerUris(bundle, zzrVar);
                try {
                    IListCallback.onResult(triggerUris);
                    return;
                } catch (RemoteException e) {
                    environment2.getLogger().errorLogger.log(str2, "Failed to return trigger URIs for app", e);
                    return;
                }
            case 2:
                AtomicReference atomicReference = (AtomicReference) this.value0;
                // notify requires holding this monitor, which is why every branch, including the
                // failure path, runs inside this block.
                synchronized (atomicReference) {
                    try {
                        try {
                            IMeasurementService IMeasurementService = ((ConsentManager) this.value4).service;
                            // With no service connected, an empty list is stored so the waiting
                            // side reads a non-null value.
                            if (IMeasurementService == null) {
                                AppLogger appLogger = ((MeasurementCore) ((ConsentManager) this.value4).core).logger;
                                MeasurementCore.requireInitializedComponent(appLogger);
                                appLogger.errorLogger.logThreeValues("(legacy) Failed to get conditional properties; not connected to service", null, (String) this.value1, (String) this.value2);
                                atomicReference.set(Collections.EMPTY_LIST);
                            } else {
                                // TextUtils.isEmpty(null) returns true, so the result comes from
                                // getEventsForApp with value1, value2 and value3 as the zzr
                                // argument.
                                if (TextUtils.isEmpty(null)) {
                                    atomicReference.set(IMeasurementService.getEventsForApp((String) this.value1, (String) this.value2, (zzr) this.value3));
                                } else {
                                    atomicReference.set(IMeasurementService.getConditionalUserProperties(null, (String) this.value1, (String) this.value2));
                                }
                                ((ConsentManager) this.value4).onServiceUsed();
                            }
                        } catch (RemoteException e2) {
                            // A remote failure is logged with value1 and stores an empty list, as
                            // the not-connected path does.
                            AppLogger appLogger2 = ((MeasurementCore) ((ConsentManager) this.value4).core).logger;
                            MeasurementCore.requireInitializedComponent(appLogger2);
                            appLogger2.errorLogger.logThreeValues("(legacy) Failed to get conditional properties; remote exception", null, (String) this.value1, e2);
                            ((AtomicReference) this.value0).set(Collections.EMPTY_LIST);
                        }
                    } catch (Throwable th) {
                        // Notifies before rethrowing so a waiter is woken even when an unexpected
                        // error escapes.
                        atomicReference.notify();
                        throw th;
                    }
                    atomicReference.notify();
                }
                return;
            default:
                // This branch reads value0 and value1 as strings, value2 as the zzr, value3 as the
                // receiver and value4 as the manager.
                IBundleReceiver IBundleCallback = (IBundleReceiver) this.value3;
                String str3 = (String) this.value1;
                String str4 = (String) this.value0;
                ConsentManager consentManager = (ConsentManager) this.value4;
                // Starts empty, so the not-connected and remote-failure paths still deliver an
                // empty list.
                ArrayList arrayList = new ArrayList();
                try {
                    try {
                        IMeasurementService IMeasurementService2 = consentManager.service;
                        if (IMeasurementService2 == null) {
                            AppLogger appLogger3 = ((MeasurementCore) consentManager.core).logger;
                            MeasurementCore.requireInitializedComponent(appLogger3);
                            appLogger3.errorLogger.logTwoValues(str4, "Failed to get conditional properties; not connected to service", str3);
                        } else {
                            // The service result is converted to bundles before delivery, and
                            // onServiceUsed runs only after that conversion succeeds.
                            arrayList = BundleUtils.toBundleList(IMeasurementService2.getEventsForApp(str4, str3, (zzr) this.value2));
                            consentManager.onServiceUsed();
                        }
                    } catch (RemoteException e3) {
                        AppLogger appLogger4 = ((MeasurementCore) consentManager.core).logger;
                        MeasurementCore.requireInitializedComponent(appLogger4);
                        appLogger4.errorLogger.logThreeValues("Failed to get conditional properties; remote exception", str4, str3, e3);
                    }
                } catch (Throwable th) {
                    // On any escaping throwable, the current list is still delivered before
                    // rethrowing, so the receiver is answered exactly once on every path.
                    BundleUtils bundleUtils = ((MeasurementCore) consentManager.core).utils;
                    MeasurementCore.requireAppComponent(bundleUtils);
                    bundleUtils.deliverBundles(IBundleCallback, arrayList);
                    throw th;
                }
                // The normal path delivers here, with either the converted bundles or the empty
                // list.
                BundleUtils bundleUtils2 = ((MeasurementCore) consentManager.core).utils;
                MeasurementCore.requireAppComponent(bundleUtils2);
                bundleUtils2.deliverBundles(IBundleCallback, arrayList);
                return;
        }
    }
}
