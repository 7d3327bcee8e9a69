/*
 * Applies a mirror on/off value on the device, with one result callback receiving every outcome.
 * When the earlier step succeeds, onSuccess gives the value and callback to controller.setMirror;
 * when it fails, onName reports 102 and the mirror call is never made. P2P replies arrive through
 * PPSuccessHandler and PPFailureError, which log the value with the controller's tag and finish
 * with onSuccess or onError2(-1).
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

public final class MirrorSettingListener implements StringCallback, CameraPlayerListener {
    public final FenrofenDeviceController controller;
    /**
     * From mirrorEnable; logged and passed to setMirror.
     */
    public final int enabled;
    public final DeviceParamNoArgCallback resultCallback;

    public MirrorSettingListener(FenrofenDeviceController controller, int mirrorEnable, DeviceParamNoArgCallback resultCallback) {
        this.controller = controller;
        this.enabled = mirrorEnable;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onName(String errorMsg) {
        this.resultCallback.onError2(102, errorMsg);
    }

    @Override
    public void PPFailureError(String errorMsg) {
        DeviceParamNoArgCallback requestTask = this.resultCallback;
        MessageLogHelper.logWithInt(new StringBuilder("--->setMirror--P2P: mirrorEnable: "), this.enabled, "; errorMsg: ", errorMsg, this.controller.tag);
        requestTask.onError2(-1, errorMsg);
    }

    @Override
    public void PPSuccessHandler(String successMsg) {
        DeviceParamNoArgCallback requestTask = this.resultCallback;
        MessageLogHelper.logWithInt(new StringBuilder("--->setMirror--P2P: mirrorEnable: "), this.enabled, "; successMsg: ", successMsg, this.controller.tag);
        requestTask.onSuccess();
    }

    @Override
    public void onSuccess(String successMsg) {
        controller.setMirror(this.enabled, this.resultCallback);
    }
}
