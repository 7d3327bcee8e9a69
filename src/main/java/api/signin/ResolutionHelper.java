/*
 * Ties one in-progress connection-failure resolution for a ConnectionManager to an activity's
 * lifecycle and turns its outcome into manager calls. The pending failure is kept in
 * resolutionResult as a ResultHolder, which onSaveInstanceState writes out and onCreate reads
 * back, so it survives activity recreation. On success, onActivityResult posts message 3 to the
 * manager. On failure, onActivityResult and onCancel clear the holder and call
 * reportConnectionFailure with the stored client id. onStart attaches the helper to the manager,
 * and onStop and onDestroy detach it under ConnectionManager.lock.
 */
package api.signin;

import androidx.collection.ArrayMap;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import android.os.Handler;

import com.google.android.gms.common.GoogleApiAvailability;

import java.util.concurrent.atomic.AtomicReference;

public final class ResolutionHelper extends LifecycleCallback implements DialogInterface.OnCancelListener {
    /**
     * Null means no resolution is pending; otherwise it holds the failed ConnectionResult and, in
     * errorCode, the id of the client that failed.
     */
    public final AtomicReference resolutionResult = new AtomicReference(null);

    public final Handler handler;

    public final GoogleApiAvailability availability;
    public final ArrayMap pendingKeys;
    public final ConnectionManager manager;
    /**
     * True from onStart until onStop or onDestroy.
     */
    public volatile boolean resolving;

    /**
     * Request code 1 carries a resolution's result and code 2 leads to a new Play services
     * availability check. Any other code, or a case not handled below, reaches the end and reports
     * the stored failure unchanged.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultHolder holder = (ResultHolder) this.resolutionResult.get();
        if (requestCode != 1) {
            if (requestCode == 2) {
                Activity activity = getActivity();
                int versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
                GoogleApiAvailability googleApiAvailability = availability;
                int availabilityCode = googleApiAvailability.isGooglePlayServicesAvailable(activity, versionCode);
                // 0 is ConnectionResult.SUCCESS: services are usable now, so the pending failure
                // is dropped and message 3 tells the manager to continue.
                if (availabilityCode == 0) {
                    this.resolutionResult.set(null);
                    ConnectionManager connectionManager = this.manager;
                    connectionManager.handler.sendMessage(connectionManager.handler.obtainMessage(3));
                    return;
                } else if (holder == null) {
                    return;
                } else {
                    // 18 is ConnectionResult.SERVICE_UPDATING: while both the stored failure and
                    // the new check show an update in progress, the holder stays pending and
                    // nothing is reported.
                    if (holder.connectionResult.getErrorCode() == 18 && availabilityCode == 18) {
                        return;
                    }
                }
            }
        } else if (resultCode != -1) {
            // resultCode -1 (RESULT_OK) went to the branch that posts message 3; 0
            // (RESULT_CANCELED) is handled here; any other code reports the stored failure at the
            // end.
            if (resultCode == 0) {
                if (holder != null) {
                    // 13 is ConnectionResult.CANCELED, used when the returned intent is missing or
                    // has no detail extra.
                    int intExtra = 13;
                    if (data != null) {
                        intExtra = data.getIntExtra("<<ResolutionFailureErrorDetail>>", 13);
                    }
                    ConnectionResult connectionResult = new ConnectionResult(intExtra, null, holder.connectionResult.toString());
                    int i = holder.errorCode;
                    // Every failure path clears the holder before reporting, so a later callback
                    // reads null and does not report the same failure again.
                    this.resolutionResult.set(null);
                    this.manager.reportConnectionFailure(connectionResult, i);
                    return;
                }
                return;
            }
        } else {
            this.resolutionResult.set(null);
            ConnectionManager connectionManager2 = this.manager;
            connectionManager2.handler.sendMessage(connectionManager2.handler.obtainMessage(3));
            return;
        }

        // Reached for unknown request codes, for result codes other than -1 and 0, and for code 2
        // when services are still unavailable for a reason other than the matching update case.
        if (holder != null) {
            ConnectionResult connectionResult2 = holder.connectionResult;
            int i2 = holder.errorCode;

            this.resolutionResult.set(null);
            this.manager.reportConnectionFailure(connectionResult2, i2);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ResultHolder resultHolder = null;
        if (bundle != null) {
            // The holder is rebuilt only when resolving_error was saved; the client id defaults to
            // -1 if it is missing.
            if (bundle.getBoolean("resolving_error", false)) {
                resultHolder = new ResultHolder(new ConnectionResult(bundle.getInt("failed_status"), (PendingIntent) bundle.getParcelable("failed_resolution"), null), bundle.getInt("failed_client_id", -1));
            }
            // Runs only on recreation; on first creation the bundle is null and the initial null
            // is left in place.
            this.resolutionResult.set(resultHolder);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        ResultHolder resultHolder = (ResultHolder) this.resolutionResult.get();
        // With no pending resolution nothing is written, so onCreate later restores null.
        if (resultHolder == null) {
            return;
        }
        ConnectionResult connectionResult = resultHolder.connectionResult;
        bundle.putBoolean("resolving_error", true);
        bundle.putInt("failed_client_id", resultHolder.errorCode);
        bundle.putInt("failed_status", connectionResult.getErrorCode());
        bundle.putParcelable("failed_resolution", connectionResult.getResolution());
    }

    @Override
    public final void onStart() {
        this.resolving = true;
        // The helper is attached to the manager only when it has pending keys.
        if (!pendingKeys.isEmpty()) {
            manager.addResolutionHelper(this);
        }
    }

    @Override
    public final void onStop() {
        unregister();
    }

    @Override
    public final void onDestroy() {
        unregister();
    }

    private void unregister() {
        this.resolving = false;
        ConnectionManager connectionManager = this.manager;
        synchronized (ConnectionManager.lock) {
            // The identity check stops a helper that has already been replaced from clearing the
            // newer helper's keys.
            if (connectionManager.activeHelper == this) {
                connectionManager.activeHelper = null;
                connectionManager.helperKeys.clear();
            }
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // A dismissed dialog is treated as failure 13 (CANCELED), reported against client id -1
        // when no holder is pending.
        ConnectionResult connectionResult = new ConnectionResult(13, null, null);
        ResultHolder holder = (ResultHolder) this.resolutionResult.get();

        int errorCode = holder != null ? holder.errorCode : -1;

        this.resolutionResult.set(null);
        this.manager.reportConnectionFailure(connectionResult, errorCode);
    }

    public ResolutionHelper(SeekBarListener host, ConnectionManager connectionManager) {
        super(host);
        this.handler = new Handler(Looper.getMainLooper());
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        this.availability = googleApiAvailability;
        this.pendingKeys = new ArrayMap(0);
        this.manager = connectionManager;
        // Registration comes last, after every field is set, so any lifecycle call the host
        // forwards finds the helper fully built.
        host.addCallback("ConnectionlessLifecycleHelper", this);
    }
}
