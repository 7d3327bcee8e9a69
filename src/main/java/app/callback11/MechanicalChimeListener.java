/*
 * Sends a mechanical chime status to the device and reports how it went through a single result
 * callback. The StringCallback methods form the first step: onSuccess passes the status and the
 * callback to controller.setMechanicalChime, and onName stops there, reporting code 102. The
 * CameraPlayerListener methods handle the P2P reply, logging status, message and the controller's
 * tag before calling onSuccess or onError2 with -1.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

public final class MechanicalChimeListener implements StringCallback, CameraPlayerListener {
    public final FenrofenDeviceController controller;
    public final int status;
    public final DeviceParamNoArgCallback resultCallback;

    public MechanicalChimeListener(FenrofenDeviceController controller, int status, DeviceParamNoArgCallback resultCallback) {
        this.controller = controller;
        this.status = status;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onName(String errorMsg) {
        this.resultCallback.onError2(102, errorMsg);
    }

    @Override
    public void PPFailureError(String errorMsg) {
        DeviceParamNoArgCallback requestTask = this.resultCallback;
        MessageLogHelper.logWithInt(new StringBuilder("--->setMechanicalChimeEnable--P2P: status: "), this.status, "; errorMsg: ", errorMsg, this.controller.tag);
        requestTask.onError2(-1, errorMsg);
    }

    @Override
    public void PPSuccessHandler(String successMsg) {
        DeviceParamNoArgCallback requestTask = this.resultCallback;
        MessageLogHelper.logWithInt(new StringBuilder("--->setMechanicalChimeEnable--P2P: status: "), this.status, "; successMsg: ", successMsg, this.controller.tag);
        requestTask.onSuccess();
    }

    @Override
    public void onSuccess(String successMsg) {
        // The result callback itself, not this listener, is what goes to setMechanicalChime.
        controller.setMechanicalChime(this.status, this.resultCallback);
    }
}
