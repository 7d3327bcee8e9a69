/*
 * Abstract base for a queued client call tagged with an integer call type. Subclasses report
 * failure as a Status or an exception, register completion with an ActionDispatcher, and run
 * against a BleSessionListener's client.
 */
package api.signin;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.dispatch4.ActionDispatcher;

public abstract class ApiCall {
    public final int callType;

    public ApiCall(int callType) {
        this.callType = callType;
    }

    public static Status fromRemoteException(RemoteException re) {
        // The message is the exception's simple class name, ": " and its localized message, and
        // the code is fixed at 19.
        String message = re.getClass().getSimpleName() + ": " + re.getLocalizedMessage();
        return new Status(19, message);
    }

    public abstract void setFailedResult(Status status);

    public abstract void fail(Exception exception);

    public abstract void registerListener(ActionDispatcher actionDispatcher, boolean value);

    public abstract void doExecute(BleSessionListener sessionListener) throws DeadObjectException;

}
