/*
 * Runs a ProductDetailsHandler's callback against the session client and reports the outcome
 * through a ResultCallback's task. The handler also supplies the required features (target), the
 * auto-resolve flag (subscribed) and the version (mode). Every failure lands on the task as an
 * exception. A Status is wrapped in a StatusException, and a RemoteException is first converted
 * through fromRemoteException. A DeadObjectException is rethrown to the caller instead.
 */
package api.signin;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.o0OOO0o_2;
import com.fenrofen.google.pay.ProductDetailsHandler;

import java.util.Map;

import app.dispatch4.ActionDispatcher;
import app.dispatch5.MultiModeCallback;
import app.util.ActivityHolder;

import com.google.android.gms.common.api.Api;
import app.api.core.StatusException;

import tasks.ResultCallback;

public final class FeatureMethodCall extends FeatureApiCall {
    public final ProductDetailsHandler method;
    public final ResultCallback taskSource;
    public final ActivityHolder resultHolder;

    public FeatureMethodCall(int callType, ProductDetailsHandler method, ResultCallback taskSource, ActivityHolder resultHolder) {
        super(callType);
        this.taskSource = taskSource;
        this.method = method;
        this.resultHolder = resultHolder;
        // Call type 2 cannot carry an auto-resolving handler, so such a call fails at construction
        // rather than being queued.
        if (callType == 2 && method.subscribed) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void setFailedResult(Status status) {
        this.resultHolder.getClass();
        // Wrapping the Status in a StatusException lets task listeners such as TelemetryCallback
        // read the status code back.
        StatusException exception = o0OOO0o_2.OooOOO0(status);
        this.taskSource.setException(exception);
    }

    @Override
    public final void fail(Exception exception) {
        this.taskSource.setException(exception);
    }

    @Override
    public final void registerListener(ActionDispatcher dispatcher, boolean value) {
        Boolean boxed = value;
        ((Map) dispatcher.getSecond()).put(this.taskSource, boxed);
        this.taskSource.task.addOnCompleteListener(new MultiModeCallback(dispatcher, this.taskSource));
    }

    @Override
    public final void doExecute(BleSessionListener listener) throws DeadObjectException {
        ResultCallback source = this.taskSource;
        try {
            if (false) {
                throw (DeadObjectException) null;
            }
            ProductDetailsHandler call = this.method;
            Api.Client apiClient = listener.client;
            ((BiConsumerCallback) ((ProductDetailsHandler) call.owner).target).accept(apiClient, source);
        } catch (DeadObjectException e) {
            // Rethrown untouched so the caller can react to the lost binder, while a plain
            // RemoteException only fails this call.
            throw e;
        } catch (RemoteException e) {
            this.setFailedResult(ApiCall.fromRemoteException(e));
        } catch (RuntimeException e) {
            source.setException(e);
        }

    }

    @Override
    public final Feature[] getRequiredFeatures(BleSessionListener listener) {
        // The handler's target is cast to Feature[], so any other type stored there throws
        // ClassCastException.
        return (Feature[]) this.method.target;
    }

    @Override
    public final boolean shouldAutoResolve(BleSessionListener listener) {
        return this.method.subscribed;
    }

    @Override
    public final int getVersion(BleSessionListener listener) {
        return this.method.mode;
    }
}
