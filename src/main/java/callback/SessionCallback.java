package callback;

import app.ble.BleSessionManager;
import app.ble.ConnectionListener;
import io.reactivex.functions.Consumer;

/**
 * Kind 12: the BLE session's sign-in finished (steps.SessionStep 12, 22, 17): the session is
 * authorised (state 6) and the session listener is told it is connected.
 */
public final class SessionCallback implements Consumer<Object> {
    public final BleSessionManager manager;
    public final int kind;

    public SessionCallback(BleSessionManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void accept(Object result) {
        manager.session.soundId = 6;
        ConnectionListener listener = manager.sessionListener;
        if (listener != null) {
            listener.connect();
        }
    }
}
