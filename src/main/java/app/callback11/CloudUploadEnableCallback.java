/*
 * Bridges a first step and the cloud upload setting: when the first step succeeds, onSuccess calls
 * the owner's setCloudUploadEnable with the stored enable value and callback, and a first-step
 * error reaches callback as code 102. The PP handlers log the device reply with enable under the
 * owner's tag, then call onSuccess or report code -1 with the message.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

public final class CloudUploadEnableCallback implements StringCallback, CameraPlayerListener {
    public final FenrofenDeviceController owner;
    public final int enable;
    public final DeviceParamNoArgCallback callback;

    public CloudUploadEnableCallback(FenrofenDeviceController owner, int enable, DeviceParamNoArgCallback callback) {
        this.owner = owner;
        this.enable = enable;
        this.callback = callback;
    }


    @Override
    public void onName(String errorMsg2) {
        callback.onError2(102, errorMsg2);
    }

    @Override
    public void PPFailureError(String msg) {
        String tag = owner.tag;
        LogHelper.appendAndLog(new StringBuilder("--->setCloudUploadEnable--P2P: enable: "), enable, "; errorMsg: ", msg, tag);
        callback.onError2(-1, msg);

    }

    @Override
    public void PPSuccessHandler(String msg) {
        String tag = owner.tag;
        LogHelper.appendAndLog(new StringBuilder("--->setCloudUploadEnable--P2P: enable: "), enable, "; successMsg: ", msg, tag);
        callback.onSuccess();

    }

    @Override
    public void onSuccess(String msg) {
        int value = enable;
        DeviceParamNoArgCallback listener = callback;
        // The first step's message is not used; only enable and callback go on to the setter.
        owner.setCloudUploadEnable(value, listener);

    }

}
