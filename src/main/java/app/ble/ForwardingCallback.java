/*
 * Links a request to its session's pending map and forwards the outcome to an optional listener.
 * The listener's type decides which success signature is called.
 */
package app.ble;

/**
 * Adapts CallbackBase to a BleFailCallback, which may be null.
 */
public final class ForwardingCallback extends CallbackBase {
    public final BleSessionManager session;
    public final BleFailCallback listener;

    public ForwardingCallback(BleSessionManager sessionManager, BleFailCallback failListener) {
        this.session = sessionManager;
        this.listener = failListener;
    }

    @Override
    public final void onError(int i, String str) {
        // With no listener, the error is dropped after the pending entry has been removed.
        BleFailCallback failListener = this.listener;
        if (failListener != null) {
            failListener.onFail(i, str);
        }
    }

    @Override
    public final void removePending(long j) {
        // The key is this callback's own id, so only the entry registered under that id is
        // dropped.
        this.session.pendingRequests.remove(j);
    }

    @Override
    public final void handleSuccess(String str) {
        BleFailCallback failListener = this.listener;
        if (failListener != null) {
            // A BleStringCallback gets null instead of a body, because CallbackBase always passes
            // null here.
            if (failListener instanceof BleStringCallback) {
                ((BleStringCallback) failListener).onSuccess(null);
                return;
            }
            // A listener that is neither a BleStringCallback nor a BleSuccessCallback receives
            // nothing on success.
            if (failListener instanceof BleSuccessCallback) {
                ((BleSuccessCallback) failListener).onSuccess();
            }
        }
    }
}
