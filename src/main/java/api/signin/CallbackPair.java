/*
 * Immutable pair of a RegisterRequest2 and the CallbackDispatcher that goes with it.
 */
package api.signin;

import app.device.name.CallbackDispatcher;

public final class CallbackPair {
    public final RegisterRequest2 request;
    public final CallbackDispatcher callback;

    public CallbackPair(RegisterRequest2 request, CallbackDispatcher callback) {
        this.request = request;
        this.callback = callback;
    }
}
