/*
 * Carries one wireless-chime volume setting for a device through two stages. As a StringCallback
 * it answers an earlier step: a failure reaches the HttpResponseHolder with code 102, while
 * success sends the stored volume to the device's setWirelessChimeVolume. As a
 * CameraPlayerListener it logs each P2P reply together with the volume and reports either failure
 * with code -1 or success to the holder.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

public final class WirelessChimeVolumeListener implements StringCallback, CameraPlayerListener {

    public final FenrofenDeviceController device;
    public final int value;
    public final HttpResponseHolder callback;

    public WirelessChimeVolumeListener(FenrofenDeviceController device, int value, HttpResponseHolder callback) {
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
        SettingsHelper.appendValueAndLog(new StringBuilder("--->setWirelessChimeVolume--P2P: volume: "), value, "; errorMsg: ", errorMsg, device.tag);
        callback.onError2(-1, errorMsg);
    }

    @Override
    public void PPSuccessHandler(String successMsg) {
        SettingsHelper.appendValueAndLog(new StringBuilder("--->setWirelessChimeVolume--P2P: volume: "), value, "; successMsg: ", successMsg, device.tag);
        callback.onSuccess();
    }

    @Override
    public void onSuccess(String msg) {
        int volume = value;
        HttpResponseHolder callback = this.callback;
        // The holder, not this listener, is handed to the controller.
        device.setWirelessChimeVolume(volume, callback);
    }

}
