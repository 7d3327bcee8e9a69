/*
 * Carries one remove-protect-alert setting for a device through two stages. As a StringCallback it
 * answers an earlier step: a failure reaches the callback with code 102, while success sends the
 * stored value to the device's setRemoveProtectAlert. As a CameraPlayerListener it logs each P2P
 * reply together with the value and reports either failure with code -1 or success to the same
 * callback.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

public final class RemoveProtectAlertListener implements StringCallback, CameraPlayerListener {

    public final FenrofenDeviceController device;
    public final int value;
    public final DeviceParamNoArgCallback callback;

    public RemoveProtectAlertListener(FenrofenDeviceController device, int value, DeviceParamNoArgCallback callback) {
        this.device = device;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public void onName(String result) {
        callback.onError2(102, result);
    }

    @Override
    public void PPFailureError(String errorMsg) {
        SettingsHelper.appendValueAndLog(new StringBuilder("--->setRemoveProtectAlert--P2P: removeProtectAlertEnable: "), value,
                "; errorMsg: ", errorMsg, device.tag);
        callback.onError2(-1, errorMsg);
    }

    @Override
    public void PPSuccessHandler(String successMsg) {
        SettingsHelper.appendValueAndLog(new StringBuilder("--->setRemoveProtectAlert--P2P: removeProtectAlertEnable: "), value,
                "; successMsg: ", successMsg, device.tag);
        callback.onSuccess();
    }

    @Override
    public void onSuccess(String msg) {
        int value = this.value;
        DeviceParamNoArgCallback callback = this.callback;
        // The controller is given the callback itself, not this listener.
        device.setRemoveProtectAlert(value, callback);
    }

}
