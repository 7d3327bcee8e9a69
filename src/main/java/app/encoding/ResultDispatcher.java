package app.encoding;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.o0OOO0o_2;

import tasks.ResultCallback;

/**
 * Completes a task from a service status: a successful status sets the result, any other status
 * fails the task with a StatusException built from it.
 */
public final class ResultDispatcher {

    private ResultDispatcher() {
    }

    public static void dispatch(Status status, Object result, ResultCallback callback) {
        if (status.isSuccess()) {
            callback.setResult(result);
        } else {
            callback.setException(o0OOO0o_2.OooOOO0(status));
        }
    }
}
