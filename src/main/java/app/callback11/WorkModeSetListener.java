/*
 * Runs a two-stage work mode change: as a StringCallback it waits on a preceding step and then
 * asks the controller to set the mode, and as a CameraPlayerListener it logs the native result
 * under the controller tag and reports to the no-argument callback.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

public final class WorkModeSetListener implements StringCallback, CameraPlayerListener {
    public final FenrofenDeviceController context;
    public final int workMode;
    public final DeviceParamNoArgCallback callback;

    public WorkModeSetListener(FenrofenDeviceController deviceController, int i, DeviceParamNoArgCallback devicePropertyNoArgListener) {
        this.context = deviceController;
        this.workMode = i;
        this.callback = devicePropertyNoArgListener;
    }

    @Override
    public void PPFailureError(String str) {
        String tag = this.context.tag;
        LogHelper.appendAndLog(new StringBuilder("--->setWorkModeImpl--P2P: volume: "), this.workMode, "; errorMsg: ", str, tag);
        // Native failure uses code -1; a failed preceding step uses 102 instead.
        this.callback.onError2(-1, str);
    }

    @Override
    public void onSuccess(String str) {
        // The same mode and callback are passed on; the incoming string is not used.
        this.context.setWorkMode(this.workMode, this.callback);
    }

    @Override
    public void onName(String str) {
        this.callback.onError2(102, str);
    }

    @Override
    public void PPSuccessHandler(String str) {
        String tag = this.context.tag;
        LogHelper.appendAndLog(new StringBuilder("--->setWorkModeImpl--P2P: volume: "), this.workMode, "; successMsg: ", str, tag);
        this.callback.onSuccess();
    }
}
