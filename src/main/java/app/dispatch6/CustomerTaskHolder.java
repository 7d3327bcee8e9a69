package app.dispatch6;

import com.fenrofen.sdk.FenrofenDeviceController;

import app.callback13.StringCallback;
import app.device.FileLogger;

/**
 * The answer of DeviceController2.refreshPreviewState's disconnect (kind 1): the closed or failed
 * hole is only logged with the controller, under the screen's tag, as the other screens' disconnect
 * answers log it.
 */
public final class CustomerTaskHolder implements StringCallback {
    public final int kind;
    public final DeviceController2 owner;
    public final FenrofenDeviceController controller;

    public CustomerTaskHolder(int kind, DeviceController2 owner, FenrofenDeviceController controller) {
        this.kind = kind;
        this.owner = owner;
        this.controller = controller;
    }

    @Override
    public void onSuccess(String data) {
        FileLogger.logWarn(this.owner.TAG, "deviceController-关闭洞成功:" + this.controller);
    }

    @Override
    public void onName(String message) {
        FileLogger.logWarn(this.owner.TAG, "deviceController-关闭洞失败:" + this.controller);
    }
}
