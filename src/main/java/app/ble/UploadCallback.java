/*
 * Handles an upload response. A failure is only logged. A success, when notify is set, passes the
 * device serial to each FailureListener among the session's listeners.
 */
package app.ble;

import java.util.concurrent.CopyOnWriteArrayList;

import app.core.BleLogger;

import app.callback12.ApiListener;
import app.callback12.FailureListener;

public final class UploadCallback implements BleSuccessCallback {
    public final BleSessionManager session;
    public final boolean notify;
    public final String deviceSn;

    public UploadCallback(BleSessionManager sessionManager, boolean z, String deviceSn) {
        this.session = sessionManager;
        this.notify = z;
        this.deviceSn = deviceSn;
    }

    @Override
    public final void onFail(int i, String str) {
        // No listener is told about a failure.
        BleLogger.log("responseAndCallbackDpUpload error. " + i + "--" + str);
    }

    @Override
    public final void onSuccess() {
        if (notify) {
            // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
            // during the loop do not affect this pass.
            for (ApiListener listener : (CopyOnWriteArrayList<ApiListener>) session.listeners) {
                // Listeners of other ApiListener types are skipped.
                FailureListener failureListener2 = listener instanceof FailureListener ? (FailureListener) listener : null;
                if (failureListener2 != null) {
                    failureListener2.onFailure(deviceSn);
                }
            }
        }
    }
}
