package androidx.camera.core.impl;

import app.callback11.DeviceManager;
import app.device.upgrade.CallbackDispatcher;

/**
 * State holder whose fields the int passed in gives a meaning to. Kind 2 is the model of the
 * hunting camera's sleep-time editor (HuntSleepTimeAddActivity): OooO0O0 add mode, OooO0OO the
 * position of the period being edited, OooO0Oo that period (SleepTimeInfo), OooO0o0 the periods
 * stored on the device (ArrayList of SleepTimeInfo), OooO0o the screen, OooO0oO its Handler.
 * Kind 1 carries a location registration (LocationClient): OooO0O0, OooO0OO the method key,
 * OooO0Oo the register call, OooO0o0 the unregister side, OooO0o the listener holder.
 */
public final class o000OOo0_2 {
    public final int kind;
    public boolean OooO0O0;
    public int OooO0OO;
    public Object OooO0Oo;
    public Object OooO0o0;
    public Object OooO0o;
    public Object OooO0oO;

    public o000OOo0_2(int kind) {
        this.kind = kind;
    }

    /**
     * Reads the device's parameters again; CallbackDispatcher kind 6 replaces OooO0o0 with the
     * sleep periods of the reply, or shows the error on the screen.
     */
    public final void OooO0oO() {
        DeviceManager.getInstance().cameraController.getDeviceParams(new CallbackDispatcher(this, 6));
    }
}
