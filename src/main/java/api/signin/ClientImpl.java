/*
 * Puts sign-in pending results on the connection manager of a GoogleApi. enqueue wraps the result
 * in an ApiCallRunner and packs it into an ApiExecution together with the manager's current
 * request counter. It posts that as message 4 on the manager's handler and hands back the same
 * pending result for the caller to wait on.
 */
package api.signin;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.concurrent.atomic.AtomicInteger;

import app.callback4.SignInPendingResult;

import app.api.core.WeakRegistry;
import com.google.android.gms.common.api.GoogleApi;

public final class ClientImpl extends WeakRegistry {
    public final GoogleApi manager;

    public ClientImpl(GoogleApi googleApi) {
        this.manager = googleApi;
    }

    public final SignInPendingResult enqueue(SignInPendingResult signInPendingResult) {
        ApiExecution apiExecution;
        // Once transformRunning is true it stays true; otherwise it takes the value currently held
        // in BasePendingResult.OooOO0.
        signInPendingResult.transformRunning = signInPendingResult.transformRunning || (Boolean) BasePendingResult.OooOO0.get();
        GoogleApi googleApi = this.manager;
        ConnectionManager connectionManager = googleApi.connectionManager;
        ApiCallRunner apiCallRunner = new ApiCallRunner(signInPendingResult);
        AtomicInteger atomicInteger = connectionManager.requestCounter;
        // The counter is only read, not incremented, so the execution records the count in effect
        // when it was queued.
        apiExecution = new ApiExecution(apiCallRunner, atomicInteger.get(), googleApi);
        connectionManager.handler.sendMessage(connectionManager.handler.obtainMessage(4, apiExecution));
        return signInPendingResult;
    }
}
