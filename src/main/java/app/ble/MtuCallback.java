/*
 * Stores a size derived from the MTU negotiation in the session state, then sends the device
 * token. It does this whether negotiation succeeded or failed.
 */
package app.ble;

import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.exception.BleException;

import app.core.BleLogger;

public final class MtuCallback extends BleMtuChangedCallback {
    public final BleSessionManager session;

    public MtuCallback(BleSessionManager sessionManager) {
        this.session = sessionManager;
    }

    @Override // com.clj.fastble.callback.BleMtuChangedCallback
    public final void onMtuChanged(int i) {
        // The negotiated MTU minus 4; for example, 247 becomes 243.
        this.session.session.soundResIdPending = i - 4;
        BleLogger.log("setMtu ok! " + this.session.session.soundResIdPending);
        BleSessionManager.sendDeviceToken(this.session);
    }

    @Override // com.clj.fastble.callback.BleMtuChangedCallback
    public final void onSetMTUFailure(BleException bleException) {
        // The fixed value used after a failed negotiation. The log prints it on both sides of
        // "expect now=".
        this.session.session.soundResIdPending = 20;
        BleLogger.log("setMtu [" + this.session.session.soundResIdPending + "] failed! expect  now=" + this.session.session.soundResIdPending);
        BleSessionManager.sendDeviceToken(this.session);
    }
}
