/*
 * Carries an LED setting to the device and turns each outcome into a call on one result callback.
 * As a StringCallback, a success forwards the stored value and that callback to controller.setLed,
 * and an onName failure ends with code 102 without calling it. As a CameraPlayerListener, the P2P
 * result is logged with the value and the controller's tag, then ends in onSuccess or in onError2
 * with -1.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

public final class LedSettingListener implements StringCallback, CameraPlayerListener {
    public final FenrofenDeviceController controller;
    public final int enabled;
    public final DeviceParamNoArgCallback resultCallback;

    public LedSettingListener(FenrofenDeviceController controller, int ledEnable, DeviceParamNoArgCallback resultCallback) {
        this.controller = controller;
        this.enabled = ledEnable;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onName(String errorMsg) {
        this.resultCallback.onError2(102, errorMsg);
    }

    @Override
    public void PPFailureError(String errorMsg) {
        DeviceParamNoArgCallback requestTask = this.resultCallback;
        MessageLogHelper.logWithInt(new StringBuilder("--->setLED--P2P: ledEnable: "), this.enabled, "; errorMsg: ", errorMsg, this.controller.tag);
        // -1 separates a P2P failure from the 102 of the earlier step, so the receiver can tell
        // which stage failed.
        requestTask.onError2(-1, errorMsg);
    }

    @Override
    public void PPSuccessHandler(String successMsg) {
        DeviceParamNoArgCallback requestTask = this.resultCallback;
        MessageLogHelper.logWithInt(new StringBuilder("--->setLED--P2P: ledEnable: "), this.enabled, "; successMsg: ", successMsg, this.controller.tag);
        requestTask.onSuccess();
    }

    @Override
    public void onSuccess(String successMsg) {
        controller.setLed(this.enabled, this.resultCallback);
    }
}
