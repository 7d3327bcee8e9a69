package result;

import app.ble.BleSessionManager;
import app.ble.ConnectionListener;
import io.reactivex.functions.Consumer;

/**
 * Kind 17: a step of the BLE session's sign-in failed (login key, login or token): the session
 * listener gets the error and the session is reset, which also ends the sign-in sequence.
 */
public final class SessionResultCallback implements Consumer<Throwable> {
    public final BleSessionManager manager;
    public final int kind;

    public SessionResultCallback(BleSessionManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable error) {
        ConnectionListener listener = manager.sessionListener;
        if (listener != null) {
            listener.onError("[auth or token] error! " + error.getMessage());
        }
        manager.reset();
    }
}
