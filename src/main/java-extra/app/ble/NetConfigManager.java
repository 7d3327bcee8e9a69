package app.ble;

import app.callback11.CallbackRouter;

/**
 * Second copy (outside the build): NetConfigManager's setCallback, which no file calls, asking
 * the session manager for a packet request (requestPacket) that exists nowhere, with a
 * CallbackRouter kind (22) that answers another screen; moved unchanged from
 * src/main/java/app/ble/NetConfigManager.java.
 */
public class NetConfigManager {
    public ScanListener callback = null;
    public BleSessionManager connectManager;

    public final void setCallback(ScanListener callback) {
        this.callback = callback;
        connectManager.requestPacket(new CallbackRouter(this, 22));
    }
}
