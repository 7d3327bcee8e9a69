package app.core.helper;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

/**
 * The connection step of DeviceManager.setAlarmPlanDetectionSet's local path (kind 20): once the
 * controller is connected, the alarm plan is sent with the same holder that the connected path
 * uses, so the caller hears the result the same way either way. A failed connection reaches the
 * holder as the command's failure.
 */
public final class AddTaskNameBinding implements StringCallback {
    public final int kind;
    public final FenrofenDeviceController controller;
    public final String value;
    public final CameraPlayerListener holder;

    public AddTaskNameBinding(FenrofenDeviceController controller, String value, CameraPlayerListener holder, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.value = value;
        this.holder = holder;
    }

    @Override
    public void onSuccess(String data) {
        this.controller.setAlarmPlanDetectionSet(this.value, this.holder);
    }

    @Override
    public void onName(String message) {
        this.holder.PPFailureError(message);
    }
}
