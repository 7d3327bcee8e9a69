/*
 * Completes the RxJava step that fetches a device token. The token is handed to the session
 * listener only when the session holds none yet.
 */
package app.ble;

import androidx.camera.camera2.internal.StringBuilderUtil;

import params.AlarmPage;

import app.core.BleLogger;

import app.device.upgrade.CallbackDispatcher;

import io.reactivex.ObservableEmitter;

public final class TokenFetchCallback implements BleStringCallback {
    public final CallbackDispatcher session;
    public final ObservableEmitter emitter;

    public TokenFetchCallback(CallbackDispatcher dispatcher, ObservableEmitter emitter) {
        this.session = dispatcher;
        this.emitter = emitter;
    }

    @Override
    public final void onFail(int i, String str) {
        ObservableEmitter emitter = this.emitter;
        if (emitter.isDisposed()) {
            return;
        }
        // The failure text gets a prefix, so "busy" arrives as "get_token:busy".
        emitter.onError(new Exception(StringBuilderUtil.concat("get_token:", str)));
        emitter.onComplete();
    }

    @Override
    public final void onSuccess(String str) {
        BleSessionManager manager = (BleSessionManager) session.target;
        ObservableEmitter emitter = this.emitter;
        if (emitter.isDisposed()) {
            return;
        }
        // Reads the "token" field of the parsed response. Nothing is parsed if the emitter was
        // already disposed.
        String token = AlarmPage.parse(str).getString("token");
        // If a token is already held or no listener is set, the new token is not forwarded. Both
        // paths emit an empty string and complete, so the chain continues either way.
        if ((String) manager.session.soundPool != null || manager.sessionListener == null) {
            emitter.onNext("");
            emitter.onComplete();
        } else {
            BleLogger.log("callback Token received");
            manager.sessionListener.onToken(token);
            emitter.onNext("");
            emitter.onComplete();
        }
    }
}
