/*
 * Adapts a SignInPendingResult to the ApiCall contract as call type 1. Failures, whether given as
 * a Status or as an exception, are written into the pending result. An IllegalStateException from
 * that write is logged, not rethrown. registerListener records the pending result in the
 * dispatcher's first map and attaches a status listener. doExecute runs the result against the
 * session listener's client.
 */
package api.signin;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import androidx.camera.camera2.internal.o00O0O_2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;

import app.callback4.SignInPendingResult;
import app.dispatch4.ActionDispatcher;

import com.google.android.gms.common.api.Api;

public final class ApiCallRunner extends ApiCall {
    public final SignInPendingResult pendingResult;

    public ApiCallRunner(SignInPendingResult pendingResult) {
        super(1);
        this.pendingResult = pendingResult;
    }

    @Override
    public final void setFailedResult(Status status) {
        try {
            this.pendingResult.setFailedResult(status);
        } catch (IllegalStateException e) {
            String tag = "ApiCallRunner";
            Log.w(tag, "Exception reporting failure", e);
        }

    }

    @Override
    public final void fail(Exception exception) {
        String simpleName = exception.getClass().getSimpleName();
        String message = exception.getLocalizedMessage();
        // Sizes the builder for "Name: message". String.valueOf counts a null message as "null",
        // so an IOException with no message needs 11 + 2 + 4 = 17 chars.
        int capacity = simpleName.length() + 2 + String.valueOf(message).length();
        String text = o00O0O_2.OooO0oO(new StringBuilder(capacity), simpleName, ": ", message);
        // Exceptions become status code 10, while remote failures in doExecute use code 8.
        Status status = new Status(10, text);

        try {
            this.pendingResult.setFailedResult(status);
        } catch (IllegalStateException e) {
            String tag = "ApiCallRunner";
            Log.w(tag, "Exception reporting failure", e);
        }

    }

    @Override
    public final void registerListener(ActionDispatcher dispatcher, boolean value) {
        Boolean boxed = value;
        ((Map) dispatcher.getFirst()).put(this.pendingResult, boxed);
        BasePendingResult result = this.pendingResult;
        com.google.android.gms.common.internal.o00O0O_2 statusListener = new com.google.android.gms.common.internal.o00O0O_2(dispatcher, result);
        result.OooO00o(statusListener);
    }

    @Override
    public final void doExecute(BleSessionListener listener) throws DeadObjectException {
        try {
            SignInPendingResult result = this.pendingResult;
            Api.Client apiClient = listener.client;
            result.getClass();

            try {
                result.executeWithClient(apiClient);
            } catch (DeadObjectException e) {
                result.setFailedResult(new Status(8, e.getLocalizedMessage()));
                throw e;
            } catch (RemoteException e) {
                result.setFailedResult(new Status(8, e.getLocalizedMessage()));
            }
        } catch (RuntimeException e) {
            this.fail(e);
        }

    }
}
