/*
 * Receives module-install results over binder and forwards them to one listener. onTransact reads
 * a Status and a response from the incoming parcel according to the transaction code, then calls
 * the matching callback method, which hands both to ResultDispatcher together with the stored
 * listener. The callbackType fixed at construction decides which callback is accepted: 0 allows
 * only availability results and 1 only install results, and a call of the other kind throws
 * UnsupportedOperationException. Codes 3 and 4 are read in full and then always throw.
 */
package app.moduleinstall;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import binder.RemoteStub;

import ipc.ParcelUtilKt;

import app.encoding.ResultDispatcher;

import tasks.ResultCallback;

public final class ModuleInstallCallbacksStub extends RemoteStub implements ModuleInstallCallbacks {
    /**
     * Receives every result this stub accepts; set once in the constructor.
     */
    public final ResultCallback listener;
    /**
     * Selects the one result kind this stub accepts: 0 for availability and 1 for install, with
     * any other value making both callbacks throw.
     */
    public final int callbackType;

    /**
     * callbackType must match the request this stub is registered for, or the callback that
     * arrives will throw instead of reaching the listener.
     */
    public ModuleInstallCallbacksStub(ApnSaveCallback apnSaveCallback, ResultCallback listener, int callbackType) {
        super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks", 1);
        this.callbackType = callbackType;
        this.listener = listener;
    }

    @Override // app.moduleinstall.ModuleInstallCallbacks
    public final void onModuleAvailability(Status status, ModuleAvailabilityResponse moduleAvailabilityResponse) {
        // With callbackType 0 an availability result is forwarded; with callbackType 1 the same
        // result throws, because this stub expects an install result.
        switch (callbackType) {
            case 0:
                ResultDispatcher.dispatch(status, moduleAvailabilityResponse, listener);
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // app.moduleinstall.ModuleInstallCallbacks
    public final void onModuleInstall(Status status, ModuleInstallResponse moduleInstallResponse) {
        // Mirrors onModuleAvailability but accepts only callbackType 1.
        switch (callbackType) {
            case 1:
                ResultDispatcher.dispatch(status, moduleInstallResponse, listener);
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // binder.RemoteStub
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) {
        // Code 1 carries an availability result; for example, with callbackType 0 it reaches the
        // listener, while with callbackType 1 onModuleAvailability throws.
        if (code == 1) {
            Status status = (Status) ParcelUtilKt.readParcelable(parcel, Status.CREATOR);
            ModuleAvailabilityResponse moduleAvailabilityResponse = (ModuleAvailabilityResponse) ParcelUtilKt.readParcelable(parcel, ModuleAvailabilityResponse.CREATOR);
            // Both parcelables are read in the order the sender wrote them before the parcel is
            // checked and the callback runs.
            ParcelUtilKt.enforceNoDataAvail(parcel);
            onModuleAvailability(status, moduleAvailabilityResponse);
            return true;
        }
        if (code == 2) {
            Status status = (Status) ParcelUtilKt.readParcelable(parcel, Status.CREATOR);
            ModuleInstallResponse moduleInstallResponse = (ModuleInstallResponse) ParcelUtilKt.readParcelable(parcel, ModuleInstallResponse.CREATOR);
            ParcelUtilKt.enforceNoDataAvail(parcel);
            onModuleInstall(status, moduleInstallResponse);
            return true;
        }
        // Codes 3 and 4 still read their arguments from the parcel but are not supported by this
        // stub, so each ends in an exception.
        if (code == 3) {
            Status status = (Status) ParcelUtilKt.readParcelable(parcel, Status.CREATOR);
            ModuleInstallIntentResponse moduleInstallIntentResponse = (ModuleInstallIntentResponse) ParcelUtilKt.readParcelable(parcel, ModuleInstallIntentResponse.CREATOR);
            ParcelUtilKt.enforceNoDataAvail(parcel);
            throw new UnsupportedOperationException();
        }
        // Returning false tells the binder framework this transaction code was not handled here.
        if (code != 4) {
            return false;
        }
        Status status2 = (Status) ParcelUtilKt.readParcelable(parcel, Status.CREATOR);
        ParcelUtilKt.enforceNoDataAvail(parcel);
        throw new UnsupportedOperationException();
    }
}
