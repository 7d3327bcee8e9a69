/*
 * Handles a write whose command expects a reply. Once the write succeeds, it registers itself in
 * the manager's responseCallbacks under the packet sequence number and posts a timeout on the main
 * thread. A reply passed to handleSuccess reaches the caller's callback. If the entry is still
 * registered when the timeout runs, the caller gets -1 with a "ble no response!" message naming
 * the mode.
 */
package app.ble;

import android.os.Handler;
import android.os.SystemClock;

import com.dormelin.ppsplayer.MySynchronizedHashMap;

public final class WriteRequestCallback extends CallbackBase {
    public final BleSessionManager sessionManager;
    public final int mode;
    public final int timeout;
    public final BleFailCallback callback;
    public final long seq;

    public WriteRequestCallback(BleSessionManager sessionManager, long seq, int mode, int timeout, BleFailCallback callback) {
        this.sessionManager = sessionManager;
        this.mode = mode;
        this.timeout = timeout;
        this.callback = callback;
        this.seq = seq;
    }

    @Override
    public final void onError(int code, String msg) {
        // Failures are reported only when a callback was given.
        BleFailCallback listener = this.callback;
        if (listener != null) {
            listener.onFail(code, msg);
        }

    }

    @Override
    public final void removePending(long id) {
        sessionManager.pendingRequests.remove(id);
    }

    /**
     * Delivers the reply text to a BleStringCallback. A BleSuccessCallback only receives onSuccess,
     * and any other BleFailCallback receives nothing.
     */
    @Override
    public final void handleSuccess(String response) {
        BleFailCallback listener = callback;
        if (listener != null) {
            if (listener instanceof BleStringCallback) {
                ((BleStringCallback) listener).onSuccess(response);
            } else if (listener instanceof BleSuccessCallback) {
                ((BleSuccessCallback) listener).onSuccess();
            }
        }

    }

    @Override
    public final void onSuccess() {
        MySynchronizedHashMap callbacks = sessionManager.responseCallbacks;
        callbacks.put(this.seq, this);
        long requestSeq = this.seq;
        Handler handler = sessionManager.mainHandler;
        // The sequence number is the postAtTime token, so this timeout can be removed by that
        // token.
        Object token = Long.valueOf(requestSeq);
        // On timeout, whichever side removes the callback first wins: the reply handler or this
        // task; only a callback still waiting is failed.
        Runnable timeoutTask = new Runnable() {
            @Override
            public void run() {
                if (callbacks.remove(requestSeq) != null) {
                    onError(-1, "ble no response! " + mode);
                }
            }
        };
        // The deadline is timeout ms from now on the uptime clock, for example 6000 ms for the
        // send helpers.
        long uptimeMillis = SystemClock.uptimeMillis() + timeout;
        handler.postAtTime(timeoutTask, token, uptimeMillis);
        // The write itself has finished, so its disposable no longer needs tracking in
        // pendingRequests.
        removePending(id);
    }
}
