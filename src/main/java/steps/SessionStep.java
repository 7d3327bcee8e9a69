package steps;

import app.ble.BleSessionManager;
import app.ble.LoginCallback;
import app.ble.TokenFetchCallback;
import app.core.BleLogger;
import app.device.upgrade.CallbackDispatcher;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * One step of the BLE session's sign-in, run in order after the data listener is set up
 * (ConfigResultCallback's default kind): kind 12 asks the device for the login key (request 256),
 * kind 22 logs in (258), kind 17 fetches the device token (274). The first two complete without a
 * value; the token step emits one value, so the sequence's first element marks the sign-in done.
 */
public final class SessionStep implements ObservableOnSubscribe {
    public final BleSessionManager manager;
    public final int kind;

    public SessionStep(BleSessionManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        switch (kind) {
            case 12:
                manager.sendRequest(256, null, new LoginCallback(emitter, 0));
                return;
            case 22:
                manager.sendRequest(258, null, new LoginCallback(emitter, 1));
                return;
            default:
                if (emitter.isDisposed()) {
                    return;
                }
                // playOnLoad is set when the session was opened with an offline token: the real
                // token then has to come from the device itself.
                if (!manager.session.playOnLoad) {
                    emitter.onNext("");
                    emitter.onComplete();
                    return;
                }
                BleLogger.log("need get token from ble!");
                manager.sendRequest(274, null, new TokenFetchCallback(new CallbackDispatcher(manager, kind), emitter));
                return;
        }
    }
}
